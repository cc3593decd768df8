/*
 * Gson request body carrying payment details, each field written under the JSON key shown in its
 * SerializedName. Every field is marked @Expose, so it is still serialized when Gson is built to
 * include only exposed fields. All the fields are boxed types and may be null, and a default Gson
 * instance leaves null fields out of the JSON it writes.
 */
package com.tt.reciproci.home.data.data_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsRequestModel {

    /**
     * Boxed Double, so an unset amount is omitted rather than sent as 0.0 under default Gson
     * settings.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("udf1")
    @Expose
    private String udf1;

    @SerializedName("hash")
    @Expose
    private String hash;

    public Double getAmount() {
        return amount;
    }

    public String getHash() {
        return hash;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getStatus() {
        return status;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }
}
