/*
 * Holds one line item of a reorder response: product identity, pricing figures, quantity, variant
 * and add-ons, filled by Gson from the JSON keys named in each @SerializedName. Most getters hand
 * back the stored value unchanged. getProductName and getVariantType instead format their values
 * for display, so what they return is not always what was set.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

import java.util.List;

public class ReorderLineItem {
    /**
     * Stays null when the JSON has no "addOnBean" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("addOnBean")
    @Expose
    private List<AddOnBean> addOnBean = null;
    @SerializedName("addOnId")
    @Expose
    private Integer addOnId;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("imgPath")
    @Expose
    private String imgPath;
    @SerializedName("languageDirection")
    @Expose
    private String languageDirection;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("packageCost")
    @Expose
    private Double packageCost;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productOid")
    @Expose
    private Integer productOid;
    @SerializedName("productSku")
    @Expose
    private String productSku;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("specification")
    @Expose
    private String specification;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("variantName")
    @Expose
    private String variantName;
    @SerializedName("variantType")
    @Expose
    private String variantType;
    private String Currency;

    public List<AddOnBean> getAddOnBean() {
        return addOnBean;
    }

    public Integer getAddOnId() {
        return addOnId;
    }

    public String getCurrency() {
        return Currency;
    }

    public Double getDiscount() {
        return discount;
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

    public String getProductName() {
        // Returns "" for a null or empty name so callers always get a String. Any other value goes
        // through AppUtils2.toTitleCase, so the result may differ in case from what setProductName
        // stored.
        return productName != null && !productName.isEmpty() ? AppUtils2.toTitleCase(productName) : "";
    }

    public Integer getProductOid() {
        return productOid;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getProductType() {
        return productType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSpecification() {
        return specification;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantType() {
        // Wraps a real value in parentheses: "Large" becomes "(Large)". Null, "", or the literal
        // text "null" in any letter case all yield "". Because of the wrapping, copying this value
        // into setVariantType and reading it back gives "((Large))".
        return variantType != null && !variantType.isEmpty() && !variantType.equalsIgnoreCase("null") ? "(" + variantType + ")" : "";
    }

    public void setAddOnBean(List<AddOnBean> addOnBean) {
        this.addOnBean = addOnBean;
    }

    public void setAddOnId(Integer addOnId) {
        this.addOnId = addOnId;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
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

    /**
     * Stores the raw name; title-casing happens only on read in getProductName.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOid(Integer productOid) {
        this.productOid = productOid;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    /**
     * Stores the raw value; the parentheses and the "null" filtering are added only in
     * getVariantType.
     */
    public void setVariantType(String variantType) {
        this.variantType = variantType;
    }
}
