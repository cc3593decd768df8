/*
 * Carries a store id, a delivery type string and a list of ShoppingCartItemModel line items as a
 * plain Gson-mapped object, with no Parcelable or Serializable support.
 */
package com.tt.reciproci.order.cart.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemAddCartModel {

    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    @SerializedName("deliveryType")
    @Expose
    private String deliveryType;
    /**
     * Starts null and stays null unless the JSON contains lineItems or setLineItems is called, so
     * callers must check it before iterating.
     */
    @SerializedName("lineItems")
    @Expose
    private List<ShoppingCartItemModel> lineItems = null;

    public String getDeliveryType() {
        return deliveryType;
    }
    public List<ShoppingCartItemModel> getLineItems() {
        return lineItems;
    }
    public Integer getStoreOid() {
        return storeOid;
    }
    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }
    public void setLineItems(List<ShoppingCartItemModel> lineItems) {
        this.lineItems = lineItems;
    }
    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

}
