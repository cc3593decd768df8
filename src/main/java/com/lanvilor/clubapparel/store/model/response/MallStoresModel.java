package com.lanvilor.clubapparel.store.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of MallStores.json/{mallId}: every store of one mall. A store has the same fields as
 * the brand module's store, so Store only names that shape here.
 */
public class MallStoresModel {

    @SerializedName("stores")
    @Expose
    private List<Store> stores = null;

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public static class Store extends com.lanvilor.clubapparel.brand.model.response.Store {
    }
}
