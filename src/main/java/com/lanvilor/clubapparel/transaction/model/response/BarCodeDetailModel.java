/*
 * Holds a flat record of brand, mall and store names and images, the transaction amount, paid
 * balance, currency, date, statuses and two separate transaction ids. The SerializedName keys tie
 * its nineteen fields to JSON names, and the getters and setters read and write those fields with
 * no checks or conversions. Every field has a boxed type, so a key missing from the JSON leaves
 * its field null. The class is neither Parcelable nor Serializable, so it cannot be put into a
 * Bundle as an object in its current form.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarCodeDetailModel {


    @SerializedName("brandIconUrl")
    @Expose
    private String brandIconUrl;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("brandImageUrl")
    @Expose
    private String brandImageUrl;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    /**
     * claimStatus and txnStatus are free strings; the class keeps no list of allowed values.
     */
    @SerializedName("claimStatus")
    @Expose
    private String claimStatus;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * A Boolean, not a boolean, so it is null when the key is absent; unboxing it in a condition
     * such as if (getIsFNBTxn()) then throws NullPointerException.
     */
    @SerializedName("isFNBTxn")
    @Expose
    private Boolean isFNBTxn;
    @SerializedName("mallId")
    @Expose
    private Integer mallId;
    @SerializedName("mallName")
    @Expose
    private String mallName;
    /**
     * paidBalance and transactionAmount are separate values from the payload, and nothing here
     * derives one from the other; both are Double, so their sums can show binary rounding, as 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("paidBalance")
    @Expose
    private Double paidBalance;
    @SerializedName("slipNumber")
    @Expose
    private String slipNumber;
    /**
     * storeId is a String while brandId and mallId are Integers, so comparing storeId with those
     * ids needs a conversion.
     */
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("storeImageUrl")
    @Expose
    private String storeImageUrl;
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * The date stays the raw string from the payload; nothing here parses it or checks its format.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    /**
     * transactionId is a String and txnId an Integer, mapped from two distinct JSON keys; neither
     * is filled from the other.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("txnId")
    @Expose
    private Integer txnId;
    @SerializedName("txnStatus")
    @Expose
    private String txnStatus;

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsFNBTxn() {
        return isFNBTxn;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public Double getPaidBalance() {
        return paidBalance;
    }

    public String getSlipNumber() {
        return slipNumber;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getTxnId() {
        return txnId;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsFNBTxn(Boolean isFNBTxn) {
        this.isFNBTxn = isFNBTxn;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setPaidBalance(Double paidBalance) {
        this.paidBalance = paidBalance;
    }

    public void setSlipNumber(String slipNumber) {
        this.slipNumber = slipNumber;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreImageUrl(String storeImageUrl) {
        this.storeImageUrl = storeImageUrl;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTxnId(Integer txnId) {
        this.txnId = txnId;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

}
