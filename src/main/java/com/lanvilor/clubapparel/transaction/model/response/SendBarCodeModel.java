/*
 * Holds nine plain fields: brand, mall and store names, currency, a message, slip number,
 * transaction id, date and amount, all set and read through plain setters and getters. It carries
 * no Gson annotations, so any JSON mapping must use the field names as keys, and a Gson built to
 * require @Expose would skip every field.
 */
package com.lanvilor.clubapparel.transaction.model.response;

public class SendBarCodeModel {

    private String brandName;
    private String currency;
    private String mallName;
    private String message;
    private String slipNumber;
    private String storeName;
    /**
     * An Integer, unlike the Double amounts in BarCodeDetailModel, so it holds whole units only
     * and is null until set.
     */
    private Integer transactionAmount;
    /**
     * Stays a raw string; nothing here parses it or checks its format.
     */
    private String transactionDate;
    private String transactionId;

    public String getBrandName() {
        return brandName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMallName() {
        return mallName;
    }

    public String getMessage() {
        return message;
    }

    public String getSlipNumber() {
        return slipNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSlipNumber(String slipNumber) {
        this.slipNumber = slipNumber;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTransactionAmount(Integer transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
