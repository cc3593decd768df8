/*
 * Describes one add-on chosen for a customized product in a cart item, mapped from JSON by Gson.
 * It can be passed between Android components as a Parcelable or by Java serialization. Strings
 * and Integers are parcelled with writeValue/readValue, which tag each value with its type so that
 * nulls survive the round trip. The nullable Boolean is packed into a single byte.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizeProductAddon implements Parcelable, Serializable {

    @SerializedName("addonSku")
    @Expose
    private String addonSku;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("shoppingCartItemOid")
    @Expose
    private Integer shoppingCartItemOid;
    @SerializedName("isFreeProduct")
    @Expose
    private Boolean isFreeProduct;

    /**
     * Reads in the same order that writeToParcel writes: SKU, quantity, cart item id, then the
     * free-product byte.
     */
    protected CustomizeProductAddon(Parcel in) {
        addonSku = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        shoppingCartItemOid = (Integer) in.readValue(Integer.class.getClassLoader());
        // 0 = null, 1 = true, 2 = false
        byte isFreeProductVal = in.readByte();
        isFreeProduct = isFreeProductVal == 0x00 ? null : isFreeProductVal == 0x01;
    }

    public String getAddonSku() {
        return addonSku;
    }

    public Boolean getIsFreeProduct() {
        return isFreeProduct;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public void setAddonSku(String addonSku) {
        this.addonSku = addonSku;
    }

    public void setIsFreeProduct(Boolean isFreeProduct) {
        this.isFreeProduct = isFreeProduct;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addonSku);
        dest.writeValue(quantity);
        dest.writeValue(shoppingCartItemOid);
        // For example, false writes 0x02, and the reader maps that back to false because it is
        // neither 0x00 nor 0x01; any other unexpected nonzero byte would also read as false.
        dest.writeByte((byte) (isFreeProduct == null ? 0x00 : isFreeProduct ? 0x01 : 0x02));
    }

    public static final Parcelable.Creator<CustomizeProductAddon> CREATOR = new Parcelable.Creator<CustomizeProductAddon>() {
        @Override
        public CustomizeProductAddon createFromParcel(Parcel in) {
            return new CustomizeProductAddon(in);
        }

        @Override
        public CustomizeProductAddon[] newArray(int size) {
            return new CustomizeProductAddon[size];
        }
    };

    /**
     * Instances can be built empty and then filled through the setters.
     */
    public CustomizeProductAddon() {
    }
}
