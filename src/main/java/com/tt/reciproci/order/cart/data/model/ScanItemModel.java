/*
 * Holds a shopping cart as Gson maps it from JSON: cart and store ids; totals for packaging, tax,
 * discount, gross price and delivery charge; an applied coupon code; and the list of LineItem
 * entries. It implements Serializable. Java serialization of the whole object graph depends on
 * this, and it works because LineItem and both of its add-on element types also implement
 * Serializable.
 */
package com.tt.reciproci.order.cart.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScanItemModel implements Serializable {
    @SerializedName("shoppingCartOid")
    @Expose
    private Integer shoppingCartOid;
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    /**
     * All totals are boxed Doubles, so a key missing from the JSON leaves null rather than 0.0,
     * and unboxing one without a check throws NullPointerException.
     */
    @SerializedName("totalPackageCost")
    @Expose
    private Double totalPackageCost;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("totalDiscountPrice")
    @Expose
    private Double totalDiscountPrice;
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("lineItems")
    @Expose
    private List<LineItem> lineItems = null;
    @SerializedName("totalDeliveryCharge")
    @Expose
    private Double totalDeliveryCharge;

    public String getCouponCode() {
        return couponCode;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public Integer getShoppingCartOid() {
        return shoppingCartOid;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public Double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public Double getTotalPackageCost() {
        return totalPackageCost;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public Double getTotaldeliverycharge() {
        return totalDeliveryCharge;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setShoppingCartOid(Integer shoppingCartOid) {
        this.shoppingCartOid = shoppingCartOid;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    public void setTotalDiscountPrice(Double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public void setTotalPackageCost(Double totalPackageCost) {
        this.totalPackageCost = totalPackageCost;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public void setTotaldeliverycharge(Double totaldeliverycharge) {
        this.totalDeliveryCharge = totaldeliverycharge;
    }
}
