/*
 * Holds one page of earn rules as Gson maps it: counters for totalCount, page and pageSize, a
 * timestamp, and the rule list. Every field is nullable and stays null when its key is missing.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnPointsModel {

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    /**
     * This timestamp is a String, while the other models use Long, so callers get the raw text and
     * must parse it themselves.
     */
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * Stays null, not empty, when the JSON has no earnRules key, so callers must check before
     * iterating.
     */
    @SerializedName("earnRules")
    @Expose
    private List<EarnRule> earnRules = null;

    public List<EarnRule> getEarnRules() {
        return earnRules;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setEarnRules(List<EarnRule> earnRules) {
        this.earnRules = earnRules;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
