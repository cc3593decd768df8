/*
 * Represents one cart line, namely product SKU, quantity, category, free-product fields and the
 * chosen add-ons, as a Gson-mapped object that CartInitiateModel holds in its lineItems list. The
 * accessors only read or replace fields, and nothing validates quantities or ties line numbers to
 * cart items.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.cart.data.model.CustomizeProductAddon;

import java.util.ArrayList;
import java.util.List;

public class LineItemsModel {

    /**
     * Held as a String, although shoppingCartItemOid in this class is an Integer, so this value is
     * passed through as text.
     */
    @SerializedName("categoryOid")
    @Expose
    private String categoryOid;
    @SerializedName("freeProductAvailed")
    @Expose
    private Integer freeProductAvailed;
    @SerializedName("freeProductType")
    @Expose
    private String freeProductType;
    @SerializedName("lineItemNo")
    @Expose
    private Integer lineItemNo;
    @SerializedName("productSku")
    @Expose
    private String productSku;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("shoppingCartItemOid")
    @Expose
    private Integer shoppingCartItemOid;
    @SerializedName("skuType")
    @Expose
    private String skuType;
    /**
     * Starts as an empty ArrayList, so a new item, or a parse through the implicit no-arg
     * constructor that lacks this key, returns an empty list instead of null.
     * setTransactionItemAddons can still put null back.
     */
    @SerializedName("transactionItemAddons")
    @Expose
    private List<CustomizeProductAddon> transactionItemAddons = new ArrayList<>();

    public String getCategoryOid() {
        return categoryOid;
    }

    public Integer getFreeProductAvailed() {
        return freeProductAvailed;
    }

    public String getFreeProductType() {
        return freeProductType;
    }

    public Integer getLineItemNo() {
        return lineItemNo;
    }

    public String getProductSku() {
        return productSku;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public String getSkuType() {
        return skuType;
    }

    public List<CustomizeProductAddon> getTransactionItemAddons() {
        return transactionItemAddons;
    }

    public void setCategoryOid(String categoryOid) {
        this.categoryOid = categoryOid;
    }

    public void setFreeProductAvailed(Integer freeProductAvailed) {
        this.freeProductAvailed = freeProductAvailed;
    }

    public void setFreeProductType(String freeProductType) {
        this.freeProductType = freeProductType;
    }

    public void setLineItemNo(Integer lineItemNo) {
        this.lineItemNo = lineItemNo;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    /**
     * Stores the given list by reference, so later changes to the caller's list also show up here.
     */
    public void setTransactionItemAddons(List<CustomizeProductAddon> transactionItemAddons) {
        this.transactionItemAddons = transactionItemAddons;
    }
}
