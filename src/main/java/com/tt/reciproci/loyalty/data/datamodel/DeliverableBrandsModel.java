/*
 * Groups a brand, a store and a deliverable string, all set by one constructor call; nothing here
 * reads or checks the string.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.tt.reciproci.order.stores.data.model.Store;

public class DeliverableBrandsModel {

    /**
     * The empty-string default is always replaced by the constructor argument, so passing null
     * leaves the field null.
     */
    String deliverable = "";
    BrandsModel brandsModel;
    Store store;

    public DeliverableBrandsModel(String deliverable, BrandsModel brandsModel, Store store) {
        this.deliverable = deliverable;
        this.brandsModel = brandsModel;
        this.store = store;
    }

    public BrandsModel getBrandsModel() {
        return brandsModel;
    }

    public String getDeliverable() {
        return deliverable;
    }

    public Store getStore() {
        return store;
    }

    public void setBrandsModel(BrandsModel brandsModel) {
        this.brandsModel = brandsModel;
    }

    public void setDeliverable(String deliverable) {
        this.deliverable = deliverable;
    }

    public void setStore(Store store) {
        this.store = store;
    }


}
