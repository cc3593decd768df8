/*
 * Holds one page of the order-history listing: the page number, page size, total count and a
 * timestamp, plus the PastOrderModel entries for that page. It is a plain Gson target with no
 * Parcel or Room support, so only its transactions entries can be parceled or stored.
 */
package com.tt.reciproci.order.past_order.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionModel {
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    /**
     * Primitive, so it reads 0 when the response omits the key, while the boxed page and count
     * fields stay null.
     */
    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    /**
     * Stays null, not empty, when the response has no transactions array, so callers check for
     * null before iterating.
     */
    @Expose
    @SerializedName("transactions")
    private List<PastOrderModel> transactions = null;

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<PastOrderModel> getTransactions() {
        return transactions;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransactions(List<PastOrderModel> transactions) {
        this.transactions = transactions;
    }
}
