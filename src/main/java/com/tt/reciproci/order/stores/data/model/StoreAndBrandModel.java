/*
 * Gson model for a response holding deliverable stores, deliverable brands, non-deliverable brands
 * and a timestamp. The list fields start null and stay null when their key is absent, so callers
 * must check before iterating; timeStamp is a primitive long and reads as 0 when absent. The
 * stores are full Store objects, so they can go into the Room table or a Parcel as they are.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;

import java.util.List;

public class StoreAndBrandModel  {

    /**
     * The JSON key is the singular deliverableStore, yet it is read as a list; a single object
     * under that key would make Gson throw a syntax error.
     */
    @SerializedName("deliverableStore")
    @Expose
    private List<Store> deliverableStores = null;


    @SerializedName("nonDeliverableBrands")

    @Expose
    private List<BrandsModel> nonDeliverableBrands = null;
    @SerializedName("deliverableBrands")

    @Expose
    private List<BrandsModel> deliverableBrands = null;
    @SerializedName("timeStamp")
    @Expose
    private long timeStamp;


    public List<Store> getDeliverableStores() {
        return deliverableStores;
    }

    public void setDeliverableStores(List<Store> deliverableStores) {
        this.deliverableStores = deliverableStores;
    }

    public List<BrandsModel> getNonDeliverableBrands() {
        return nonDeliverableBrands;
    }

    public void setNonDeliverableBrands(List<BrandsModel> nonDeliverableBrands) {
        this.nonDeliverableBrands = nonDeliverableBrands;
    }

    public List<BrandsModel> getDeliverableBrands() {
        return deliverableBrands;
    }

    public void setDeliverableBrands(List<BrandsModel> deliverableBrands) {
        this.deliverableBrands = deliverableBrands;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
