package com.tt.reciproci.search.data.repository;

import com.tt.reciproci.order.menu.data.model.StoreMenuModel;

import io.reactivex.Single;

/**
 * Contract for searching a store's menu: the local side reads the menu stored for a store.
 */
public interface SearchRepo {

    interface SearchDbData {
        Single<StoreMenuModel> getStoreMenu(int storeId);
    }
}
