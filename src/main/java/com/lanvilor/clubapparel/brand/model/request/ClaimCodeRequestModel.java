/*
 * Wraps one coupon id, which only the constructor sets; the class has no getters or setters.
 */
package com.lanvilor.clubapparel.brand.model.request;

public class ClaimCodeRequestModel {

    int couponId;

    public ClaimCodeRequestModel(int couponId) {
        this.couponId = couponId;
    }
}
