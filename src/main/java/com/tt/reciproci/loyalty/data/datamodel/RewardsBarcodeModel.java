/*
 * Carries the single redeemBarCode string from JSON. It is null when the key is missing, and the
 * class does no checking or formatting of the code.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardsBarcodeModel {

    @SerializedName("redeemBarCode")
    @Expose
    private String redeemBarCode;

    public String getRedeemBarCode() {
        return redeemBarCode;
    }

    public void setRedeemBarCode(String redeemBarCode) {
        this.redeemBarCode = redeemBarCode;
    }

}
