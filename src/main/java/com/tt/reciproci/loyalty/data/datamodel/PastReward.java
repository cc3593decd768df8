/*
 * Describes one earlier reward entry as Gson maps it from JSON, with each field having a getter
 * and setter that do no checks. Times are kept as the strings the JSON carries, with no parsing,
 * so any date arithmetic must parse them first. The class is neither Parcelable nor Serializable,
 * and RewardsModelList, which holds a list of these, does not write that list to its Parcel.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastReward {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Boxed, so it is null when the key is absent; noOfStamps behaves the same way.
     */
    @SerializedName("burnRuleId")
    @Expose
    private Integer burnRuleId;
    @SerializedName("burnStatus")
    @Expose
    private String burnStatus;
    @SerializedName("burnTime")
    @Expose
    private String burnTime;
    /**
     * Status values stay free text; nothing here restricts them to a fixed set.
     */
    @SerializedName("burnedOrUsed")
    @Expose
    private String burnedOrUsed;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;
    @SerializedName("noOfStamps")
    @Expose
    private Integer noOfStamps;
    @SerializedName("rewardRuleName")
    @Expose
    private String rewardRuleName;
    /**
     * Kept as a String, so any leading zeros or letters in the id are preserved.
     */
    @SerializedName("txnId")
    @Expose
    private String txnId;

    public String getAddress() {
        return address;
    }

    public Integer getBurnRuleId() {
        return burnRuleId;
    }

    public String getBurnStatus() {
        return burnStatus;
    }

    public String getBurnTime() {
        return burnTime;
    }

    public String getBurnedOrUsed() {
        return burnedOrUsed;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Integer getNoOfStamps() {
        return noOfStamps;
    }

    public String getRewardRuleName() {
        return rewardRuleName;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBurnRuleId(Integer burnRuleId) {
        this.burnRuleId = burnRuleId;
    }

    public void setBurnStatus(String burnStatus) {
        this.burnStatus = burnStatus;
    }

    public void setBurnTime(String burnTime) {
        this.burnTime = burnTime;
    }

    public void setBurnedOrUsed(String burnedOrUsed) {
        this.burnedOrUsed = burnedOrUsed;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setNoOfStamps(Integer noOfStamps) {
        this.noOfStamps = noOfStamps;
    }

    public void setRewardRuleName(String rewardRuleName) {
        this.rewardRuleName = rewardRuleName;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

}
