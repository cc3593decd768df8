/*
 * Gson model that reads the same "barCodeValues" key as a single string, where BarcodeListResModel
 * reads it as a list of strings.
 */
package com.tt.reciproci.home.data.data_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeValueModel {

    @SerializedName("barCodeValues")
    @Expose
    private String barCodeValues;

    public String getBarCodeValues() { return barCodeValues; }

    public void setBarCodeValues(String barCodeValues) {
        this.barCodeValues = barCodeValues;
    }
}
