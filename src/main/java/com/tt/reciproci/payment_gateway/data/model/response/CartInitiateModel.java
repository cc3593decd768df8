/*
 * Gathers the data of a shopping cart at checkout, namely amounts, coupon, store, customer,
 * delivery details and the list of line items, as one Gson-mapped object. Each field is bound to
 * the JSON key in its @SerializedName, and the accessors only read or replace fields, so no total,
 * discount or count is computed or checked here. Boxed Double, Integer and Boolean fields stay
 * null until set or parsed, so unboxing them without a null check throws NullPointerException.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;

import java.util.List;

public class CartInitiateModel {
    @SerializedName("billAmount")
    @Expose
    private Double billAmount;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("couponDiscountAmount")
    @Expose
    private Double couponDiscountAmount;
    @SerializedName("couponDiscountPercentage")
    @Expose
    private Double couponDiscountPercentage;

    @SerializedName("customerOid")
    @Expose
    private Integer customerOid;
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    /**
     * Starts as false rather than null, so a new instance, or a parse through the implicit no-arg
     * constructor that lacks this key, reports false. Calling setIsScheduled(null) replaces that
     * default with null.
     */
    @SerializedName("isIsScheduled")
    @Expose
    private Boolean isIsScheduled = false;
    @SerializedName("deliveryType")
    @Expose
    private String deliveryType;
    @SerializedName("deliveryNote")
    @Expose
    private String deliveryNote;
    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryAddressModel deliveryAddress;
    /**
     * Defaults to an empty string, so getScheduledTime returns "" instead of null unless a setter
     * or the parsed JSON replaces it.
     */
    @SerializedName("scheduledTime")
    @Expose
    private String scheduledTime = "";
    @SerializedName("expectedDeliveryTime")
    @Expose
    private String expectedDeliveryTime;

    @SerializedName("pinCode")
    @Expose
    private Integer pinCode;

    /**
     * Starts as null, not as an empty list, so callers must null-check getLineItems before
     * iterating. By default Gson leaves out null fields when it serialises, so an unset list sends
     * no lineItems key at all.
     */
    @SerializedName("lineItems")
    @Expose
    private List<LineItemsModel> lineItems = null;
    @SerializedName("noOfProducts")
    @Expose
    private Integer noOfProducts;

    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    @SerializedName("subTotalPrice")
    @Expose
    private Double subTotalPrice;
    /**
     * The JSON key is shoppingCartOid while the Java field and its accessors say shoppingCartId.
     * Renaming the field leaves parsing unchanged, but editing the annotation changes the name on
     * the wire.
     */
    @SerializedName("shoppingCartOid")
    @Expose
    private Integer shoppingCartId;


    public Double getBillAmount() {
        return billAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public Integer getCustomerOid() {
        return customerOid;
    }

    public DeliveryAddressModel getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public Double getCouponDiscountPercentage() {
        return couponDiscountPercentage;
    }

    /**
     * The getter and setter drop one "Is" from the field name. Gson binds by the field and its
     * annotation, so these method names have no effect on parsing.
     */
    public Boolean getIsScheduled() {
        return isIsScheduled;
    }

    public List<LineItemsModel> getLineItems() {
        return lineItems;
    }

    public Integer getNoOfProducts() {
        return noOfProducts;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Integer getPinCode() {
        return pinCode;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public Integer getShoppingCartId() {
        return shoppingCartId;
    }

    public String getStoreId() {
        return storeId;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public Double getSubTotalPrice() {
        return subTotalPrice;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDiscountAmount(Double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCustomerOid(Integer customerOid) {
        this.customerOid = customerOid;
    }

    public void setDeliveryAddress(DeliveryAddressModel deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }

    public void setCouponDiscountPercentage(Double couponDiscountPercentage) {
        this.couponDiscountPercentage = couponDiscountPercentage;
    }

    public void setIsScheduled(Boolean isIsScheduled) {
        this.isIsScheduled = isIsScheduled;
    }

    public void setLineItems(List<LineItemsModel> lineItems) {
        this.lineItems = lineItems;
    }

    public void setNoOfProducts(Integer noOfProducts) {
        this.noOfProducts = noOfProducts;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPinCode(Integer pinCode) {
        this.pinCode = pinCode;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setShoppingCartId(Integer shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    public void setSubTotalPrice(Double subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }
}
