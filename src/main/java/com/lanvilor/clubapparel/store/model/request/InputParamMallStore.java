package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of MallStores.json/{MALL_ID}: which stores of the mall to list ("All").
 */
public class InputParamMallStore {
    String stores;

    public InputParamMallStore(String stores) {
        this.stores = stores;
    }
}
