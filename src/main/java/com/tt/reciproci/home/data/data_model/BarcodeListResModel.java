/*
 * Gson response body holding the barcode strings listed under the JSON key "barCodeValues". The
 * list stays null when the key is absent.
 */
package com.tt.reciproci.home.data.data_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BarcodeListResModel {

    @SerializedName("barCodeValues")
    @Expose
    private List<String> barCodeValues = null;

    public List<String> getBarCodeValues() {
        return barCodeValues;
    }

    public void setBarCodeValues(List<String> barCodeValues) {
        this.barCodeValues = barCodeValues;
    }
}
