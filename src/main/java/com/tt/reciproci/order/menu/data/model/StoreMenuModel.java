/*
 * Gson target for a store's menu response. It holds the top-level categories, a separate list of
 * exclusive products, a delivery flag with its error message, and a timestamp. It only stores
 * data; nothing here parses the timestamp or reads the lists.
 */
package com.tt.reciproci.order.menu.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreMenuModel {

    @Expose
    @SerializedName("isGlobalDelivery")
    private Boolean isGlobalDelivery;
    @Expose
    @SerializedName("deliveryErrorMessage")
    private String deliveryErrorMessage;
    /**
     * The JSON key timeStamp is read into modifiedTime and kept as the raw string.
     */
    @Expose
    @SerializedName("timeStamp")
    private String modifiedTime;
    /**
     * Both lists stay null, not empty, when their keys are absent from the response.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;

    @Expose
    @SerializedName("exclusiveProducts")
    private List<Product> exclusiveProducts = null;

    public List<Category> getCategories() {
        return categories;
    }

    public String getDeliveryErrorMessage() {
        return deliveryErrorMessage;
    }

    public List<Product> getExclusiveProducts() {
        return exclusiveProducts;
    }

    /**
     * Returns the boxed value, which is null when the response omits isGlobalDelivery; unboxing it
     * directly would then throw.
     */
    public Boolean getGlobalDelivery() {
        return isGlobalDelivery;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setDeliveryErrorMessage(String deliveryErrorMessage) {
        this.deliveryErrorMessage = deliveryErrorMessage;
    }

    public void setExclusiveProducts(List<Product> exclusiveProducts) {
        this.exclusiveProducts = exclusiveProducts;
    }

    public void setGlobalDelivery(Boolean globalDelivery) {
        isGlobalDelivery = globalDelivery;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
