/*
 * Models one purchased line as Gson reads it from JSON, using the same keys as ItemWiseDiscount
 * without the discount fields, with plain getters and setters. Unlike that class it is not
 * Serializable, and its gross price and VAT are Double, so fractional amounts such as 4.75 parse
 * here.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineItem {

    /**
     * Every field is boxed, so a key absent from the JSON leaves null; check for null before
     * unboxing into double or int arithmetic.
     */
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("lineNo")
    @Expose
    private Integer lineNo;
    /**
     * Kept as the raw JSON text, not converted to a boolean.
     */
    @SerializedName("markDownFlag")
    @Expose
    private String markDownFlag;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * An Integer, so a fractional JSON value such as 1.5 fails to parse, while the Double prices
     * accept it.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("vatAmount")
    @Expose
    private Double vatAmount;

    public Double getGrossPrice() {
        return grossPrice;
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

    public Double getVatAmount() {
        return vatAmount;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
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

    public void setVatAmount(Double vatAmount) {
        this.vatAmount = vatAmount;
    }

}
