/*
 * Holds one line's discount data as Gson maps it to and from JSON: each @SerializedName gives the
 * JSON key, and @Expose keeps the field when Gson is set to include only exposed fields. There is
 * no logic, since every getter and setter reads or replaces one field. Implementing Serializable
 * lets an instance travel through Java serialization.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemWiseDiscount implements Serializable {

    /**
     * All numeric fields are boxed, so a key missing from the JSON leaves null, and unboxing it
     * throws NullPointerException. The amounts here are Integer, so Gson rejects a fractional JSON
     * number such as 12.5 for them.
     */
    @SerializedName("eligibleDiscountAmount")
    @Expose
    private Integer eligibleDiscountAmount;
    @SerializedName("eligibleDiscountPercentage")
    @Expose
    private Integer eligibleDiscountPercentage;
    @SerializedName("grossPrice")
    @Expose
    private Integer grossPrice;
    /**
     * Kept as the raw JSON string rather than a boolean, so callers compare text; markDownFlag
     * works the same way.
     */
    @SerializedName("isDiscountEligible")
    @Expose
    private String isDiscountEligible;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("lineNo")
    @Expose
    private Integer lineNo;
    @SerializedName("markDownFlag")
    @Expose
    private String markDownFlag;
    /**
     * netPrice is the only Double here, so it alone accepts fractional prices.
     */
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("vatAmount")
    @Expose
    private Integer vatAmount;

    public Integer getEligibleDiscountAmount() {
        return eligibleDiscountAmount;
    }

    public Integer getEligibleDiscountPercentage() {
        return eligibleDiscountPercentage;
    }

    public Integer getGrossPrice() {
        return grossPrice;
    }

    public String getIsDiscountEligible() {
        return isDiscountEligible;
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    public String getMarkDownFlag() {
        return markDownFlag;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public Integer getVatAmount() {
        return vatAmount;
    }

    /**
     * Setters store the value as given, null included, with no range check; for example, a
     * discount percentage of 150 is kept unchanged.
     */
    public void setEligibleDiscountAmount(Integer eligibleDiscountAmount) {
        this.eligibleDiscountAmount = eligibleDiscountAmount;
    }

    public void setEligibleDiscountPercentage(Integer eligibleDiscountPercentage) {
        this.eligibleDiscountPercentage = eligibleDiscountPercentage;
    }

    public void setGrossPrice(Integer grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setIsDiscountEligible(String isDiscountEligible) {
        this.isDiscountEligible = isDiscountEligible;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
    }

    public void setMarkDownFlag(String markDownFlag) {
        this.markDownFlag = markDownFlag;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setVatAmount(Integer vatAmount) {
        this.vatAmount = vatAmount;
    }

}
