/*
 * Holds one add-on entry read from or written to JSON by Gson. Each field is bound to the key in
 * its @SerializedName, and the class stores values without checking them, so every boxed field
 * stays null when its key is missing.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOnBean {

    @SerializedName("addOnId")
    @Expose
    private String addOnId;
    @SerializedName("addOnName")
    @Expose
    private String addOnName;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Typed as Object, so Gson keeps whatever shape the JSON gives: a string stays a String, a
     * number becomes a Double and a nested object becomes a map, so callers must check the type
     * before casting.
     */
    @SerializedName("addonSku")
    @Expose
    private Object addonSku;

    public String getAddOnId() {
        return addOnId;
    }

    public String getAddOnName() {
        return addOnName;
    }

    public Object getAddonSku() {
        return addonSku;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setAddOnId(String addOnId) {
        this.addOnId = addOnId;
    }

    public void setAddOnName(String addOnName) {
        this.addOnName = addOnName;
    }

    public void setAddonSku(Object addonSku) {
        this.addonSku = addonSku;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
