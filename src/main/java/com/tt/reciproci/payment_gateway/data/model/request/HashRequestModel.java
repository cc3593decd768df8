/*
 * Request model holding an amount, a transaction id and a transaction oid, all strings, with JSON
 * names fixed by SerializedName. Expose only matters when Gson excludes fields without it; all
 * three fields carry it, so none is dropped either way.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashRequestModel {
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnOid() {
        return txnOid;
    }

    public void setTxnOid(String txnOid) {
        this.txnOid = txnOid;
    }

    @SerializedName("txnId")
    @Expose
    private String txnId;
    @SerializedName("txnOid")
    @Expose
    private String txnOid;
}
