/*
 * Models one line of a cart as Gson maps it from JSON. It holds product identifiers, item type,
 * quantity, cart item id, gross price and the Integer freeProductAvailed, plus two nested lists of
 * add-ons: one of CustomizeProductAddon and one of ShoppingCartCustomizedAddons. It can travel
 * between Android components as a Parcelable. It also implements Serializable, so it can sit
 * inside a ScanItemModel that is serialized as a whole. Scalar fields go through
 * writeValue/readValue, which keep nulls, and the add-on lists are parcelled last with
 * writeList/readList.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineItem implements Parcelable, Serializable {

    @SerializedName("productTye")
    @Expose
    private String productTye;
    @SerializedName("productSku")
    @Expose
    private String productSku;
    @SerializedName("categoryOid")
    @Expose
    private String categoryOid;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("shoppingCartItemOid")
    @Expose
    private Integer shoppingCartItemOid;
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("freeProductAvailed")
    @Expose
    private Integer freeProductAvailed;

    /**
     * Both add-on lists start null, and a Gson-built instance leaves a list null when its key is
     * missing from the JSON, so readers must null-check.
     */
    @SerializedName("transactionItemAddons")
    @Expose
    private List<ShoppingCartCustomizedAddons> transactionItemAddons = null;

    @SerializedName("customizeProductAddons")
    @Expose
    private List<CustomizeProductAddon> customizeProductAddons = null;


    /**
     * Scalars are read in the exact order that writeToParcel writes them; a mismatch would shift
     * later values onto the wrong fields.
     */
    protected LineItem(Parcel in) {
        productTye = (String) in.readValue(String.class.getClassLoader());
        productSku = (String) in.readValue(String.class.getClassLoader());
        categoryOid = (String) in.readValue(String.class.getClassLoader());
        sku = (String) in.readValue(String.class.getClassLoader());
        itemType = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        shoppingCartItemOid = (Integer) in.readValue(Integer.class.getClassLoader());
        grossPrice = (Double) in.readValue(Double.class.getClassLoader());
        freeProductAvailed = (Integer) in.readValue(Integer.class.getClassLoader());
        // The constructor assigns fresh ArrayLists that readList fills, so both lists are non-null
        // after unparcelling, even when they hold no elements.
        customizeProductAddons = new ArrayList<>();
        in.readList(customizeProductAddons, CustomizeProductAddon.class.getClassLoader());
        transactionItemAddons = new ArrayList<>();
        in.readList(transactionItemAddons, ShoppingCartCustomizedAddons.class.getClassLoader());
    }

    public String getCategoryOid() {
        return categoryOid;
    }

    public List<CustomizeProductAddon> getCustomizeProductAddons() {
        return customizeProductAddons;
    }

    public Integer getFreeProductAvailed() {
        return freeProductAvailed;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public String getItemType() {
        return itemType;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getProductTye() {
        return productTye;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public String getSku() {
        return sku;
    }

    public List<ShoppingCartCustomizedAddons> getTransactionItemAddons() {
        return transactionItemAddons;
    }

    public void setCategoryOid(String categoryOid) {
        this.categoryOid = categoryOid;
    }

    public void setCustomizeProductAddons(List<CustomizeProductAddon> customizeProductAddons) {
        this.customizeProductAddons = customizeProductAddons;
    }

    public void setFreeProductAvailed(Integer freeProductAvailed) {
        this.freeProductAvailed = freeProductAvailed;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setProductTye(String productTye) {
        this.productTye = productTye;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTransactionItemAddons(List<ShoppingCartCustomizedAddons> transactionItemAddons) {
        this.transactionItemAddons = transactionItemAddons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(productTye);
        dest.writeValue(productSku);
        dest.writeValue(categoryOid);
        dest.writeValue(sku);
        dest.writeValue(itemType);
        dest.writeValue(quantity);
        dest.writeValue(shoppingCartItemOid);
        dest.writeValue(grossPrice);
        dest.writeValue(freeProductAvailed);
        // Lists go after all scalars, with the customize add-ons first; this is the reverse of the
        // field declaration order, but it matches the two readList calls in the constructor.
        dest.writeList(customizeProductAddons);
        dest.writeList(transactionItemAddons);
    }

    /**
     * Lets the framework rebuild LineItem instances, including those nested in a parcelled list,
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel in) {
            return new LineItem(in);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };

    /**
     * Builds an instance directly, with every field left at its default, including both null
     * lists.
     */
    public LineItem() {
    }
}
