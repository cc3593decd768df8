/*
 * Gson-mapped holder for a couponCode string and a barCodeUrl string. Each is bound to the JSON
 * key of the same name and left null if that key is missing.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimCodeResponseModel {

    @SerializedName("barCodeUrl")
    @Expose
    private String barCodeUrl;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
