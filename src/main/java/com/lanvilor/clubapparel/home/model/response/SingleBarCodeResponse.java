package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of CustomerBarCode.json: one encrypted customer code for the member barcode.
 */
public class SingleBarCodeResponse {

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    public String getCustomerCode() {
        return customerCode;
    }
}
