/*
 * Holds the one coupon id that the redeem request sends, written by Gson under the key couponId.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the coupon redeem call.
 */
public class CouponRedeemReqModel {
    /**
     * Boxed Long, so the id can stay null until it is set.
     */
    @SerializedName("couponId")
    @Expose
    private Long couponId;

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }
}
