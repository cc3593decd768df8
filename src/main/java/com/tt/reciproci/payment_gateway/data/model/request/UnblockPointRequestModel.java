/*
 * Body of the unblockRewards call, holding only the transaction oid, which the constructor
 * requires.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

public class UnblockPointRequestModel {


    public UnblockPointRequestModel(long txnOid) {
        this.txnOid = txnOid;
    }

    private long txnOid;

    public long getTxnOid() {
        return txnOid;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }
}
