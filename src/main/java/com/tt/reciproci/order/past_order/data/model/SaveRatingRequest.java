/*
 * Request body for the saveRating call, sending "txnOid" and "rating". Gson's default settings
 * leave out null fields, so an unset rating sends only txnOid.
 */
package com.tt.reciproci.order.past_order.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveRatingRequest {

    @Expose
    @SerializedName("txnOid")
    private long txnOid;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    public Integer getRating() {
        return rating;
    }

    public long getTxnOid() {
        return txnOid;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }
}
