/*
 * Gson-mapped result of an item scan: the amounts after discount, whether the coupon applies, the
 * coupon's details and a discount entry for each item. It implements java.io.Serializable, so an
 * instance can be put into a Bundle or Intent as a whole object. All fields are boxed or
 * references, so any of them can be null when the JSON omits the key.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also walks couponDetails and the itemWiseDiscounts list, so when those are
 * non-null, their classes must be serializable too or writing throws NotSerializableException.
 */
public class ItemScanResponseModel implements Serializable {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    /**
     * An Integer here, unlike the String userId in the entity models, so a caller comparing the
     * two must convert one side.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    /**
     * Double, not a primitive, so a missing amount stays null and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("payableAmount")
    @Expose
    private Double payableAmount;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("resDateTime")
    @Expose
    private String resDateTime;
    /**
     * Held as text, not a boolean, so callers compare its string value; couponEligible below is
     * the Boolean flag.
     */
    @SerializedName("isCouponValid")
    @Expose
    private String isCouponValid;
    @SerializedName("couponEligible")
    @Expose
    private Boolean couponEligible;
    @SerializedName("couponDetails")
    @Expose
    private CouponDetails couponDetails;
    /**
     * Starts null, not empty, and stays null when the response has no such key, so iterate it only
     * after a null check.
     */
    @SerializedName("itemWiseDiscounts")
    @Expose
    private List<ItemWiseDiscount> itemWiseDiscounts = null;

    public String getCouponCode() {
        return couponCode;
    }

    public CouponDetails getCouponDetails() {
        return couponDetails;
    }

    public Boolean getCouponEligible() {
        return couponEligible;
    }

    public String getIsCouponValid() {
        return isCouponValid;
    }

    public List<ItemWiseDiscount> getItemWiseDiscounts() {
        return itemWiseDiscounts;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public String getResDateTime() {
        return resDateTime;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDetails(CouponDetails couponDetails) {
        this.couponDetails = couponDetails;
    }

    public void setCouponEligible(Boolean couponEligible) {
        this.couponEligible = couponEligible;
    }

    public void setIsCouponValid(String isCouponValid) {
        this.isCouponValid = isCouponValid;
    }

    public void setItemWiseDiscounts(List<ItemWiseDiscount> itemWiseDiscounts) {
        this.itemWiseDiscounts = itemWiseDiscounts;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setResDateTime(String resDateTime) {
        this.resDateTime = resDateTime;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
