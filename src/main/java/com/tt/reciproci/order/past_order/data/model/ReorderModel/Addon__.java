/*
 * Holds one add-on option inside a CustomizeAddon group, as Gson reads it from the JSON keys named
 * in each @SerializedName: name, image path, SKU, identifier, prices, charges, stock counts, tax
 * rates and weight. No arithmetic happens here; each getter returns its stored field unchanged. A
 * key missing from the JSON leaves its field null, so any boxed getter can return null, and
 * unboxing that value throws a NullPointerException.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addon__ {

    @SerializedName("addonImagePath")
    @Expose
    private String addonImagePath;
    @SerializedName("addonName")
    @Expose
    private String addonName;
    @SerializedName("addonOid")
    @Expose
    private Integer addonOid;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here: a number comes back as a
     * Double and a string as a String. Readers must check the type before casting, and sgstRate
     * below behaves the same way.
     */
    @SerializedName("cgstRate")
    @Expose
    private Object cgstRate;
    @SerializedName("costPrice")
    @Expose
    private Double costPrice;
    @SerializedName("deliveryCharge")
    @Expose
    private Integer deliveryCharge;
    /**
     * costPrice, taxRates and weights are Double and accept fractions, but the Integer fields such
     * as this one need whole numbers. A value such as 12.5 under displayPrice makes the Gson parse
     * fail rather than round.
     */
    @SerializedName("displayPrice")
    @Expose
    private Integer displayPrice;
    /**
     * inventory and minimumInventory are kept side by side exactly as given; nothing here compares
     * them, so any stock check belongs to the caller.
     */
    @SerializedName("inventory")
    @Expose
    private Integer inventory;
    @SerializedName("minimumInventory")
    @Expose
    private Integer minimumInventory;
    @SerializedName("packingCharge")
    @Expose
    private Integer packingCharge;
    @SerializedName("sgstRate")
    @Expose
    private Object sgstRate;
    @SerializedName("skuCode")
    @Expose
    private String skuCode;
    @SerializedName("taxRates")
    @Expose
    private Double taxRates;
    @SerializedName("weights")
    @Expose
    private Double weights;

    public String getAddonImagePath() {
        return addonImagePath;
    }

    public String getAddonName() {
        return addonName;
    }

    public Integer getAddonOid() {
        return addonOid;
    }

    public Object getCgstRate() {
        return cgstRate;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public Integer getDeliveryCharge() {
        return deliveryCharge;
    }

    public Integer getDisplayPrice() {
        return displayPrice;
    }

    public Integer getInventory() {
        return inventory;
    }

    public Integer getMinimumInventory() {
        return minimumInventory;
    }

    public Integer getPackingCharge() {
        return packingCharge;
    }

    public Object getSgstRate() {
        return sgstRate;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public Double getTaxRates() {
        return taxRates;
    }

    public Double getWeights() {
        return weights;
    }

    public void setAddonImagePath(String addonImagePath) {
        this.addonImagePath = addonImagePath;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public void setAddonOid(Integer addonOid) {
        this.addonOid = addonOid;
    }

    public void setCgstRate(Object cgstRate) {
        this.cgstRate = cgstRate;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public void setDeliveryCharge(Integer deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDisplayPrice(Integer displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setMinimumInventory(Integer minimumInventory) {
        this.minimumInventory = minimumInventory;
    }

    public void setPackingCharge(Integer packingCharge) {
        this.packingCharge = packingCharge;
    }

    public void setSgstRate(Object sgstRate) {
        this.sgstRate = sgstRate;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setTaxRates(Double taxRates) {
        this.taxRates = taxRates;
    }

    public void setWeights(Double weights) {
        this.weights = weights;
    }
}
