/*
 * Holds a hash together with a merchant key, a merchant id, a message and a timestamp, as returned
 * in JSON and parsed by Gson. It computes and verifies nothing itself.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashResponseModel {

    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("merchantKey")
    @Expose
    private String merchantKey;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An Integer, so a missing timestamp reads as null rather than 0.
     */
    @SerializedName("timestamp")
    @Expose
    private Integer timestamp;

    public String getHash() {
        return hash;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * The setter names differ from the field names. Gson writes fields directly, so these names
     * only matter to code that calls them.
     */
    public void setMerchant_Id(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchant_key(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }
}
