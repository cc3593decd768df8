/*
 * Pairs an int transaction id with comment text; both are set by the constructor.
 */
package com.lanvilor.clubapparel.transaction.model.request;

public class InputParamTransactionEnquiry {

    int txnId;
    String comments;

    public InputParamTransactionEnquiry(int txnId, String comments) {
        this.txnId = txnId;
        this.comments = comments;
    }
}
