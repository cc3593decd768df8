/*
 * Holds one add-on attached to a cart item: its SKU, quantity, cart item id, gross, net and total
 * prices, and a free-product flag, all mapped from JSON by Gson. LineItem keeps a list of these as
 * its transaction add-ons. The class implements Serializable so that this list can be carried when
 * a ScanItemModel is serialized.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartCustomizedAddons implements Parcelable, Serializable {
    @SerializedName("shoppingCartItemOid")
    @Expose
    private Integer shoppingCartItemOid;
    @SerializedName("addonSku")
    @Expose
    private String addonSku;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    /**
     * A boxed Boolean that is null when the JSON lacks the key. Its accessors are getFreeProduct
     * and setFreeProduct, while Gson reads and writes the field through the isFreeProduct key.
     */
    @SerializedName("isFreeProduct")
    @Expose
    private Boolean isFreeProduct;

    public String getAddonSku() {
        return addonSku;
    }

    public Boolean getFreeProduct() {
        return isFreeProduct;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setAddonSku(String addonSku) {
        this.addonSku = addonSku;
    }

    public void setFreeProduct(Boolean freeProduct) {
        isFreeProduct = freeProduct;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
