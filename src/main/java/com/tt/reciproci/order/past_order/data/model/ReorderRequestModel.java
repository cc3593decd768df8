/*
 * Request body for the reorder call; Gson sends a single "txnOid" value, which is 0 if setTxnOid
 * was never called.
 */
package com.tt.reciproci.order.past_order.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReorderRequestModel {

    @Expose
    @SerializedName("txnOid")
    private long txnOid;

    public long getTxnOid() {
        return txnOid;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }
}
