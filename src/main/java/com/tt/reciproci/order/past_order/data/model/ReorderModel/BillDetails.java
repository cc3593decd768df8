/*
 * Carries the bill totals Gson reads for a reorder cart, one Double per amount, with getters and
 * setters that pass values through unchanged.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillDetails {

    /**
     * None of these totals is derived from another here; each is exactly the number the JSON sent.
     * A reader that needs them to add up cannot rely on this class to check it.
     */
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("subTotalPrice")
    @Expose
    private Double subTotalPrice;
    @SerializedName("totalDiscountPrice")
    @Expose
    private Double totalDiscountPrice;
    @SerializedName("totalPackageCost")
    @Expose
    private Double totalPackageCost;
    /**
     * Every amount is a boxed Double that stays null when its key is missing, so a caller summing
     * or formatting it must handle null before unboxing.
     */
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;

    public Double getGrossPrice() {
        return grossPrice;
    }

    public Double getSubTotalPrice() {
        return subTotalPrice;
    }

    public Double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public Double getTotalPackageCost() {
        return totalPackageCost;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setSubTotalPrice(Double subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }

    public void setTotalDiscountPrice(Double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public void setTotalPackageCost(Double totalPackageCost) {
        this.totalPackageCost = totalPackageCost;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }
}
