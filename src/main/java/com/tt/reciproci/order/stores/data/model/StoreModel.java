/*
 * Gson model for a response listing stores with a timestamp. The stores list stays null if its key
 * is absent, and timeStamp reads 0 when absent, so 0 cannot be told apart from a missing value.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreModel {

    @SerializedName("stores")
    @Expose
    private List<Store> stores = null;
    @SerializedName("timeStamp")
    @Expose
    private long timeStamp;


    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }



}
