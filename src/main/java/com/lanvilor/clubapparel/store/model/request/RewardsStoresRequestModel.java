package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of the rewards store look-ups: the reward's brand and the user's position.
 */
public class RewardsStoresRequestModel {
    int brandId;
    NearByStores nearByStores;

    public RewardsStoresRequestModel(int brandId, NearByStores nearByStores) {
        this.brandId = brandId;
        this.nearByStores = nearByStores;
    }
}
