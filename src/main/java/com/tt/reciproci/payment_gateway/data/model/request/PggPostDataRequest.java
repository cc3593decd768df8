/*
 * Holds an order id, currency and amount, all strings, under fixed JSON names; the fields are
 * public, so callers can change them after construction.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PggPostDataRequest {

    @SerializedName("orderId")
    @Expose
    public String orderId;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("amount")
    @Expose
    public String amount;

    public PggPostDataRequest(String orderId, String currency, String amount) {
        this.orderId = orderId;
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Prints every field in the form PggPostDataRequest{orderId='A1', currency='INR',
        // amount='10.00'}; a null field prints as null inside the quotes.
        return "PggPostDataRequest{" +
                "orderId='" + orderId + '\'' +
                ", currency='" + currency + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
