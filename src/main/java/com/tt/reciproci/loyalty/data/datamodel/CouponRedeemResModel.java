/*
 * Holds the result of a coupon redemption as Gson maps it: the coupon code and a timestamp, each
 * null when the JSON leaves it out.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRedeemResModel {
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("timeStamp")
    @Expose
    private Long timeStamp;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
