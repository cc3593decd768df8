package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of MallStores.json when the stores of one mall that take a coupon are listed.
 */
public class CouponsMallRequestModel {
    int couponId;

    public CouponsMallRequestModel(int couponId) {
        this.couponId = couponId;
    }
}
