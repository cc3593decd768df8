/*
 * A summary response, used both as a Gson JSON model and as a Room table row. Fields marked
 * @Expose are filled from the JSON key named in SerializedName, and programOid lands in programId.
 * The nested programs list is parsed from JSON but marked @Ignore, so Room neither stores it nor
 * restores it. _id and the @ColumnInfo fields (modifiedTime, userId, region and locale) have no
 * JSON key, so the code that caches a response has to set them.
 */
package com.tt.reciproci.home.data.data_model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class SummaryResModel {

    /**
     * Boxed and absent from the JSON, so a freshly parsed instance has a null _id until a caller
     * sets one.
     */
    @PrimaryKey
    private Long _id;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    /**
     * JSON key programOid, stored by Room in a column named programId, the same mapping Program
     * uses.
     */
    @Expose
    @SerializedName("programOid")
    private Long programId;

    
    @Expose
    @SerializedName("tierName")
    private String tierName;

    /**
     * Integer, like the other worth and total counters below. Gson rejects fractional JSON values
     * such as 12.5 for these fields, while rewardWorth is a Double and accepts them.
     */
    @Expose
    @SerializedName("programWorth")
    private Integer programWorth;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("programImagePath")
    private String programImagePath;

    @Expose
    @SerializedName("tierImagePath")
    private String tierImagePath;

    @Expose
    @SerializedName("programAccruedValue")
    private Integer programAccruedValue;

    /**
     * The earn and burn counters for points and stamps are kept exactly as received. Nothing in
     * this class derives one value from another, so any difference or balance has to be computed
     * by the code that reads them.
     */
    @Expose
    @SerializedName("currentTotalAccruedPoints")
    private Integer currentTotalAccruedPoints;

    @Expose
    @SerializedName("currentTotalRewardWorth")
    private Integer currentTotalRewardWorth;

    @Expose
    @SerializedName("totalPointsEarnValue")
    private Integer totalPointsEarnValue;

    @Expose
    @SerializedName("totalPointsBurnValue")
    private Integer totalPointsBurnValue;

    @Expose
    @SerializedName("totalStampsEarnValue")
    private Integer totalStampsEarnValue;

    @Expose
    @SerializedName("totalStampsBurnValue")
    private Integer totalStampsBurnValue;

    @Expose
    @SerializedName("rewardType")
    private String rewardType;

    /**
     * Double, so a value such as 2.5 parses, and Room stores it in a REAL column.
     */
    @Expose
    @SerializedName("rewardWorth")
    private Double rewardWorth;

    @Expose
    @SerializedName("programs")
    @Ignore
    private List<Program> programs = null;

    /**
     * No JSON key fills this field. It changes only through setModifiedTime.
     */
    @ColumnInfo
    private Long modifiedTime;

    /**
     * userId, region and locale scope a cached row. Program carries the same three columns.
     */
    @ColumnInfo
    private String userId;

    @ColumnInfo
    private String region;

    @ColumnInfo
    private String locale;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getCurrentTotalAccruedPoints() {
        return currentTotalAccruedPoints;
    }

    public Integer getCurrentTotalRewardWorth() {
        return currentTotalRewardWorth;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocale() {
        return locale;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public Integer getProgramAccruedValue() {
        return programAccruedValue;
    }

    public Long getProgramId() {
        return programId;
    }

    public String getProgramImagePath() {
        return programImagePath;
    }

    public Integer getProgramWorth() {
        return programWorth;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object.
     */
    public List<Program> getPrograms() {
        return programs;
    }

    public String getRegion() {
        return region;
    }

    public String getRewardType() {
        return rewardType;
    }

    public Double getRewardWorth() {
        return rewardWorth;
    }

    public String getTierImagePath() {
        return tierImagePath;
    }

    public String getTierName() {
        return tierName;
    }

    public Integer getTotalPointsBurnValue() {
        return totalPointsBurnValue;
    }

    public Integer getTotalPointsEarnValue() {
        return totalPointsEarnValue;
    }

    public Integer getTotalStampsBurnValue() {
        return totalStampsBurnValue;
    }

    public Integer getTotalStampsEarnValue() {
        return totalStampsEarnValue;
    }

    public String getUserId() {
        return userId;
    }

    public Long get_id() {
        return _id;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrentTotalAccruedPoints(Integer currentTotalAccruedPoints) {
        this.currentTotalAccruedPoints = currentTotalAccruedPoints;
    }

    public void setCurrentTotalRewardWorth(Integer currentTotalRewardWorth) {
        this.currentTotalRewardWorth = currentTotalRewardWorth;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setProgramAccruedValue(Integer programAccruedValue) {
        this.programAccruedValue = programAccruedValue;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramImagePath(String programImagePath) {
        this.programImagePath = programImagePath;
    }

    public void setProgramWorth(Integer programWorth) {
        this.programWorth = programWorth;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardWorth(Double rewardWorth) {
        this.rewardWorth = rewardWorth;
    }

    public void setTierImagePath(String tierImagePath) {
        this.tierImagePath = tierImagePath;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public void setTotalPointsBurnValue(Integer totalPointsBurnValue) {
        this.totalPointsBurnValue = totalPointsBurnValue;
    }

    public void setTotalPointsEarnValue(Integer totalPointsEarnValue) {
        this.totalPointsEarnValue = totalPointsEarnValue;
    }

    public void setTotalStampsBurnValue(Integer totalStampsBurnValue) {
        this.totalStampsBurnValue = totalStampsBurnValue;
    }

    public void setTotalStampsEarnValue(Integer totalStampsEarnValue) {
        this.totalStampsEarnValue = totalStampsEarnValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
