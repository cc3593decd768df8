/*
 * Holds one product variant as Gson reads it from a reorder JSON payload. Each field is filled
 * from the key named in its @SerializedName, and the getters and setters pass values through with
 * no checks or conversion.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductVariant_ {

    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON token: a number becomes a
     * Double, a string a String, and an object a map. Null or a missing key leaves null, so
     * callers must check the type before casting.
     */
    @SerializedName("cgstRate")
    @Expose
    private Object cgstRate;
    @SerializedName("costPrice")
    @Expose
    private Object costPrice;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * A boxed Double rather than double, so a missing or null price stays null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    @SerializedName("displayPrice")
    @Expose
    private Double displayPrice;
    /**
     * Gson matches on the key string, not on the field name, so this spelling must equal the
     * incoming JSON key for the field to be filled.
     */
    @SerializedName("inverntory")
    @Expose
    private Object inverntory;
    /**
     * Gson reads 2.0 into this Integer as 2 but fails on 2.5, so a fractional value here makes the
     * whole parse throw.
     */
    @SerializedName("minimumInverntory")
    @Expose
    private Integer minimumInverntory;
    @SerializedName("productVariantImage")
    @Expose
    private String productVariantImage;
    @SerializedName("sgstRate")
    @Expose
    private Object sgstRate;
    @SerializedName("skuCode")
    @Expose
    private String skuCode;
    @SerializedName("storePrice")
    @Expose
    private Double storePrice;
    @SerializedName("taxRate")
    @Expose
    private Object taxRate;
    @SerializedName("variantName")
    @Expose
    private String variantName;
    /**
     * Like every boxed field here, it stays null when the key is absent, so comparing ids with ==
     * or unboxing needs a null check first.
     */
    @SerializedName("variantOid")
    @Expose
    private Integer variantOid;
    @SerializedName("weight")
    @Expose
    private Object weight;

    public Object getCgstRate() {
        return cgstRate;
    }

    public Object getCostPrice() {
        return costPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDisplayPrice() {
        return displayPrice;
    }

    public Object getInverntory() {
        return inverntory;
    }

    public Integer getMinimumInverntory() {
        return minimumInverntory;
    }

    public String getProductVariantImage() {
        return productVariantImage;
    }

    public Object getSgstRate() {
        return sgstRate;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public String getVariantName() {
        return variantName;
    }

    public Integer getVariantOid() {
        return variantOid;
    }

    public Object getWeight() {
        return weight;
    }

    /**
     * Each setter stores the given value as is, with no null, type or range check, so whatever is
     * set is exactly what the matching getter returns.
     */
    public void setCgstRate(Object cgstRate) {
        this.cgstRate = cgstRate;
    }

    public void setCostPrice(Object costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDisplayPrice(Double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setInverntory(Object inverntory) {
        this.inverntory = inverntory;
    }

    public void setMinimumInverntory(Integer minimumInverntory) {
        this.minimumInverntory = minimumInverntory;
    }

    public void setProductVariantImage(String productVariantImage) {
        this.productVariantImage = productVariantImage;
    }

    public void setSgstRate(Object sgstRate) {
        this.sgstRate = sgstRate;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setStorePrice(Double storePrice) {
        this.storePrice = storePrice;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setVariantOid(Integer variantOid) {
        this.variantOid = variantOid;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

}
