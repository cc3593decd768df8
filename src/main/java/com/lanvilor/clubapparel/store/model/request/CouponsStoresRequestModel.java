package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of RedeemableStores.json for a coupon: the coupon and the user's position.
 */
public class CouponsStoresRequestModel {
    int couponId;
    NearByStores nearByStores;

    public CouponsStoresRequestModel(int couponId, NearByStores nearByStores) {
        this.couponId = couponId;
        this.nearByStores = nearByStores;
    }
}
