/*
 * Models one product of a reorder response as Gson reads it: names, description, ingredients,
 * availability strings, flags, costs, images, allergen and dietary lists, a variant group and an
 * Addon holder. Through Addon and ProductVariant, a whole product with its add-on groups and
 * variants comes from one nested JSON object. Every member is a stored field behind a plain getter
 * and setter, with nothing computed or checked. Any key missing from the JSON leaves its field
 * null.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.menu.data.model.ProductAlergion;
import com.tt.reciproci.order.menu.data.model.ProductDieatry;

import java.util.List;

public class Product {

    /**
     * Null when the JSON has no "addon" key, so reading getAddon().getAddons() needs a null check
     * at each level.
     */
    @SerializedName("addon")
    @Expose
    private Addon addon;
    /**
     * availableFrom and availableTo are kept as the raw JSON strings, with no parsing or
     * comparison here; any time-window check has to parse them itself.
     */
    @SerializedName("availableFrom")
    @Expose
    private String availableFrom;
    @SerializedName("availableTo")
    @Expose
    private String availableTo;
    @SerializedName("ingredients")
    @Expose
    private String ingredients;
    /**
     * The four is-prefixed flags are nullable Booleans and a missing key yields null, so use
     * Boolean.TRUE.equals rather than unboxing when testing them.
     */
    @SerializedName("isExclusive")
    @Expose
    private Boolean isExclusive;
    @SerializedName("isHealthy")
    @Expose
    private Boolean isHealthy;
    @SerializedName("isHotSeller")
    @Expose
    private Boolean isHotSeller;
    @SerializedName("isLimitedTimeCategory")
    @Expose
    private Boolean isLimitedTimeCategory;
    @SerializedName("metaTag")
    @Expose
    private String metaTag;
    /**
     * packagingCost is an Integer, so a fractional JSON value here makes the Gson parse fail,
     * whereas BillDetails holds its package total as a Double.
     */
    @SerializedName("packagingCost")
    @Expose
    private Integer packagingCost;
    @SerializedName("productAlergion")
    @Expose
    private List<ProductAlergion> productAlergion = null;
    @SerializedName("productDesc")
    @Expose
    private String productDesc;
    @SerializedName("productDieatry")
    @Expose
    private List<ProductDieatry> productDieatry = null;
    /**
     * Each ProductImage carries a path and an isDefault flag; nothing here picks the default
     * image, so callers scan the list themselves.
     */
    @SerializedName("productImages")
    @Expose
    private List<ProductImage> productImages = null;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productOid")
    @Expose
    private Integer productOid;
    @SerializedName("productType")
    @Expose
    private String productType;

    /**
     * A single ProductVariant that in turn holds a list of ProductVariant_ entries; it is null
     * when the JSON has no "productVariant" key.
     */
    @SerializedName("productVariant")
    @Expose
    private ProductVariant productVariant;

    /**
     * quantityThreshold and sortOrder are stored as given, with no range checks, and no sorting
     * happens in this class.
     */
    @SerializedName("quantityThreshold")
    @Expose
    private Integer quantityThreshold;
    @SerializedName("sortOrder")
    @Expose
    private Integer sortOrder;
    @SerializedName("status")
    @Expose
    private String status;

    public Addon getAddon() {
        return addon;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public String getIngredients() {
        return ingredients;
    }

    public Boolean getIsExclusive() {
        return isExclusive;
    }

    public Boolean getIsHealthy() {
        return isHealthy;
    }

    public Boolean getIsHotSeller() {
        return isHotSeller;
    }

    public Boolean getIsLimitedTimeCategory() {
        return isLimitedTimeCategory;
    }

    public String getMetaTag() {
        return metaTag;
    }

    public Integer getPackagingCost() {
        return packagingCost;
    }

    public List<ProductAlergion> getProductAlergion() {
        return productAlergion;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public List<ProductDieatry> getProductDieatry() {
        return productDieatry;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductOid() {
        return productOid;
    }

    public String getProductType() {
        return productType;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public Integer getQuantityThreshold() {
        return quantityThreshold;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setAddon(Addon addon) {
        this.addon = addon;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setIsExclusive(Boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public void setIsHealthy(Boolean isHealthy) {
        this.isHealthy = isHealthy;
    }

    public void setIsHotSeller(Boolean isHotSeller) {
        this.isHotSeller = isHotSeller;
    }

    public void setIsLimitedTimeCategory(Boolean isLimitedTimeCategory) {
        this.isLimitedTimeCategory = isLimitedTimeCategory;
    }

    public void setMetaTag(String metaTag) {
        this.metaTag = metaTag;
    }

    public void setPackagingCost(Integer packagingCost) {
        this.packagingCost = packagingCost;
    }

    public void setProductAlergion(List<ProductAlergion> productAlergion) {
        this.productAlergion = productAlergion;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductDieatry(List<ProductDieatry> productDieatry) {
        this.productDieatry = productDieatry;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOid(Integer productOid) {
        this.productOid = productOid;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductVariant(ProductVariant productVariant) {
        this.productVariant = productVariant;
    }

    public void setQuantityThreshold(Integer quantityThreshold) {
        this.quantityThreshold = quantityThreshold;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
