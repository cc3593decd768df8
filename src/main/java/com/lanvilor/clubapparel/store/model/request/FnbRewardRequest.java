package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of FandBRedeemableStores.json. The brand id travels as text here.
 */
public class FnbRewardRequest {
    String brandId;
    NearByStores nearByStores;

    public FnbRewardRequest(String brandId, NearByStores nearByStores) {
        this.brandId = brandId;
        this.nearByStores = nearByStores;
    }
}
