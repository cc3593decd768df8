/*
 * Holds one cart line of a past order as Gson maps it from JSON, including its price figures,
 * free-product counters and a nested list of addons. Values arrive already computed: no method
 * here derives one field from another, and each accessor simply reads or replaces its field.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingCartItem {

    /**
     * A String, yet a JSON number under this key still reads, because Gson's string adapter
     * accepts numeric tokens and keeps their text, so 12 arrives as "12".
     */
    @SerializedName("categoryOid")
    @Expose
    private String categoryOid;
    /**
     * Every price field is stored exactly as received. Nothing checks totalPrice against quantity,
     * netPrice, tax or discount, so code that needs these figures to agree must verify them
     * itself.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * Both counters are boxed Integers that stay null when absent, so a null here means the key
     * was missing, not a count of zero.
     */
    @SerializedName("freeProductAvailed")
    @Expose
    private Integer freeProductAvailed;
    @SerializedName("freeProductCount")
    @Expose
    private Integer freeProductCount;
    @SerializedName("freeProductType")
    @Expose
    private String freeProductType;
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("imgPath")
    @Expose
    private String imgPath;
    /**
     * An Object whose runtime type follows the JSON token, such as a Double for a number or a map
     * for an object, so it must be type-checked before use.
     */
    @SerializedName("inventory")
    @Expose
    private Object inventory;
    /**
     * A Boolean that is null when the key is absent, so `if (item.getIsFreeProduct())` throws on
     * unboxing; `Boolean.TRUE.equals(...)` treats null as false.
     */
    @SerializedName("isFreeProduct")
    @Expose
    private Boolean isFreeProduct;
    @SerializedName("languageDirection")
    @Expose
    private String languageDirection;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("packageCost")
    @Expose
    private Double packageCost;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productSku")
    @Expose
    private String productSku;
    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * Fractional JSON values such as 1.5 make Gson throw when reading into this Integer, while 1.0
     * reads as 1.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Gson constructs the object first, so this initializer runs, then replaces the list only when
     * the key is present. A missing key leaves null and an empty JSON array gives an empty list,
     * so callers must handle both cases.
     */
    @SerializedName("shoppingCartItemAddons")
    @Expose
    private List<ShoppingCartItemAddon> shoppingCartItemAddons = null;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("type")
    @Expose
    private String type;

    public String getCategoryOid() {
        return categoryOid;
    }

    public Double getDiscount() {
        return discount;
    }

    public Integer getFreeProductAvailed() {
        return freeProductAvailed;
    }

    public Integer getFreeProductCount() {
        return freeProductCount;
    }

    public String getFreeProductType() {
        return freeProductType;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Object getInventory() {
        return inventory;
    }

    public Boolean getIsFreeProduct() {
        return isFreeProduct;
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

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * item's addons.
     */
    public List<ShoppingCartItemAddon> getShoppingCartItemAddons() {
        return shoppingCartItemAddons;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setCategoryOid(String categoryOid) {
        this.categoryOid = categoryOid;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFreeProductAvailed(Integer freeProductAvailed) {
        this.freeProductAvailed = freeProductAvailed;
    }

    public void setFreeProductCount(Integer freeProductCount) {
        this.freeProductCount = freeProductCount;
    }

    public void setFreeProductType(String freeProductType) {
        this.freeProductType = freeProductType;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setInventory(Object inventory) {
        this.inventory = inventory;
    }

    public void setIsFreeProduct(Boolean isFreeProduct) {
        this.isFreeProduct = isFreeProduct;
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

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    /**
     * Keeps the caller's list reference, so later changes to that list show through this item.
     */
    public void setShoppingCartItemAddons(List<ShoppingCartItemAddon> shoppingCartItemAddons) {
        this.shoppingCartItemAddons = shoppingCartItemAddons;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

}
