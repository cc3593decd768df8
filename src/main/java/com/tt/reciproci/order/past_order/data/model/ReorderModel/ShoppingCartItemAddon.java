/*
 * Holds one addon attached to a cart line as Gson reads it from JSON, with its identity, price
 * figures, quantity and status. The fields are read and written through plain accessors, with no
 * validation and no derived values.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartItemAddon {

    @SerializedName("addonId")
    @Expose
    private Integer addonId;
    @SerializedName("addonName")
    @Expose
    private String addonName;
    @SerializedName("addonSku")
    @Expose
    private String addonSku;
    /**
     * Unlike the Double price fields, discount and grossPrice are Object, so Gson gives a Double
     * for a number, a String for a string and null when the key is absent; callers must check the
     * type before doing arithmetic.
     */
    @SerializedName("discount")
    @Expose
    private Object discount;
    @SerializedName("grossPrice")
    @Expose
    private Object grossPrice;
    @SerializedName("imgPath")
    @Expose
    private String imgPath;
    @SerializedName("languageDirection")
    @Expose
    private String languageDirection;
    /**
     * A boxed Double that stays null when the key is missing; it is never computed from
     * grossPrice, discount or tax.
     */
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("packageCost")
    @Expose
    private Double packageCost;
    /**
     * A boxed Integer that is null when the key is absent. A fractional JSON value makes the parse
     * throw, while 2.0 reads as 2.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Stored as free text. No set of allowed values is enforced, so comparisons should be made
     * against the exact string the payload carries.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public Integer getAddonId() {
        return addonId;
    }

    public String getAddonName() {
        return addonName;
    }

    public String getAddonSku() {
        return addonSku;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getGrossPrice() {
        return grossPrice;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLanguageDirection() {
        return languageDirection;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public Double getPackageCost() {
        return packageCost;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setAddonId(Integer addonId) {
        this.addonId = addonId;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public void setAddonSku(String addonSku) {
        this.addonSku = addonSku;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setGrossPrice(Object grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLanguageDirection(String languageDirection) {
        this.languageDirection = languageDirection;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public void setPackageCost(Double packageCost) {
        this.packageCost = packageCost;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
