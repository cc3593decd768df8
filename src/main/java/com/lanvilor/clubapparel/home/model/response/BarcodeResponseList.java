/*
 * Gson target for a response that lists customer code strings; getCustomerCodes returns null, not
 * an empty list, when customerCodes is absent.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details: BarcodeResponseList modal classes
 */

public class BarcodeResponseList {

    @SerializedName("customerCodes")
    @Expose
    private List<String> customerCodes = null;

    public List<String> getCustomerCodes() {
        return customerCodes;
    }

}
