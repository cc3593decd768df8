/*
 * One program, used both as a Gson-parsed JSON object and as a Room table row. Room stores every
 * field as a column, with or without @ColumnInfo. Only the @Expose fields come from JSON. _id and
 * the @ColumnInfo fields (programMapId, userId, region and locale) have no JSON key, so the code
 * that stores a parsed Program must fill them.
 */
package com.tt.reciproci.home.data.data_model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Program {

    @PrimaryKey
    private Long _id;

    @ColumnInfo
    private Long programMapId;

    /**
     * The JSON key programOid fills this field, while Room names the column after the field,
     * programId.
     */
    @Expose
    @SerializedName("programOid")
    private Long programId;

    @Expose
    @SerializedName("programName")
    private String programName;

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("rewardType")
    private String rewardType;

    /**
     * Held as a String, so a JSON number in this slot is read as its text, for example 250 becomes
     * "250".
     */
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Gson rejects a fractional JSON number such as 12.5 for an Integer field, and the parse
     * fails.
     */
    @Expose
    @SerializedName("programWorth")
    private Integer programWorth;

    @ColumnInfo
    private String userId;

    @ColumnInfo
    private String region;

    @ColumnInfo
    private String locale;

    public String getCurrencyCode() { return currencyCode; }

    public String getImagePath() { return imagePath; }

    public String getLocale() { return locale; }

    public Long getProgramId() { return programId; }

    public Long getProgramMapId() { return programMapId; }

    public String getProgramName() { return programName; }

    public Integer getProgramWorth() { return programWorth; }

    public String getRegion() { return region; }

    public String getRewardType() { return rewardType; }

    public String getUserId() { return userId; }

    public String getValue() { return value; }

    public Long get_id() { return _id; }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramMapId(Long programMapId) {
        this.programMapId = programMapId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramWorth(Integer programWorth) {
        this.programWorth = programWorth;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
