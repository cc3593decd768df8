/*
 * Data model for an earn rule, used as a Room table row, as a Gson mapping of the server's JSON,
 * and as a Parcelable for passing between Android components. The JSON-backed fields carry
 * @SerializedName and @Expose. The primary key, userId, locale, pageSize, page and
 * lastModifiedTime carry only Room annotations, so they are filled locally, not from the response.
 * writeToParcel and the Parcel constructor share one field order and one encoding for nullable
 * values, and a change to either must be made to both.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class EarnRule implements Parcelable {

    /**
     * Gives Gson and Room an empty instance that they then fill field by field; the Parcel
     * constructor below is only for CREATOR.
     */
    public EarnRule() {
    }

    /**
     * autoGenerate is left at its default of false, so the caller must assign this key before
     * insert; every row that keeps the default 0 has the same key.
     */
    @PrimaryKey()
    private long earnRulePId;
    @ColumnInfo()
    private String userId;
    @ColumnInfo()
    private String locale;
    @ColumnInfo()
    private int pageSize;
    @ColumnInfo()
    private int page;

    public long getEarnRulePId() {
        return earnRulePId;
    }

    public void setEarnRulePId(long earnRulePId) {
        this.earnRulePId = earnRulePId;
    }

    /**
     * Server-side rule id, kept apart from earnRulePId, which is the Room key; it is boxed, so it
     * can be null when the JSON omits it.
     */
    @SerializedName("earnRuleId")
    @Expose
    @ColumnInfo()
    private Integer earnRuleId;
    @SerializedName("status")
    @Expose
    @ColumnInfo()
    private String status;
    @SerializedName("programId")
    @Expose
    @ColumnInfo()
    private Integer programId;
    @SerializedName("pointType")
    @Expose
    @ColumnInfo()
    private String pointType;
    @SerializedName("noOfRewards")
    @Expose
    @ColumnInfo()
    private Integer noOfRewards;
    @SerializedName("ruleName")
    @Expose
    @ColumnInfo()
    private String ruleName;
    @SerializedName("termsAndCondition")
    @Expose
    @ColumnInfo()
    private String termsAndCondition;
    @SerializedName("startDate")
    @Expose
    @ColumnInfo()
    private String startDate;
    @SerializedName("endDate")
    @Expose
    @ColumnInfo()
    private String endDate;
    @SerializedName("isPerpectual")
    @Expose
    @ColumnInfo()
    private Boolean isPerpectual;
    @SerializedName("startTime")
    @Expose
    @ColumnInfo()
    private String startTime;
    @SerializedName("endTime")
    @Expose
    @ColumnInfo()
    private String endTime;
    @SerializedName("ruleDesc")
    @Expose
    @ColumnInfo()
    private String ruleDesc;
    @SerializedName("ruleImgPath")
    @Expose
    @ColumnInfo()
    private String ruleImgPath;
    @SerializedName("actionType")
    @Expose
    @ColumnInfo()
    private String actionType;
    @SerializedName("action")
    @Expose
    @ColumnInfo()
    private String action;
    @SerializedName("showButton")
    @Expose
    @ColumnInfo()
    private Boolean showButton;
    @SerializedName("buttonLabel")
    @Expose
    @ColumnInfo()
    private String buttonLabel;
    @SerializedName("buttonLinkTo")
    @Expose
    @ColumnInfo()
    private String buttonLinkTo;
    @SerializedName("buttonLinkToRefer")
    @Expose
    @ColumnInfo()
    private String buttonLinkToRefer;
    @SerializedName("rewardType")
    @Expose
    @ColumnInfo()
    private String rewardType;
    /**
     * Stored only in Room, with no JSON mapping; it is also written to the parcel.
     */
    @ColumnInfo()
    private String lastModifiedTime;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getButtonLinkTo() {
        return buttonLinkTo;
    }

    public String getButtonLinkToRefer() {
        return buttonLinkToRefer;
    }

    public Integer getEarnRuleId() {
        return earnRuleId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Boolean getIsPerpectual() {
        return isPerpectual;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public Integer getNoOfRewards() {
        return noOfRewards;
    }

    public String getPointType() {
        return pointType;
    }

    public Integer getProgramId() {
        return programId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleImgPath() {
        return ruleImgPath;
    }

    public String getRuleName() {
        return ruleName;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setButtonLinkTo(String buttonLinkTo) {
        this.buttonLinkTo = buttonLinkTo;
    }

    public void setButtonLinkToRefer(String buttonLinkToRefer) {
        this.buttonLinkToRefer = buttonLinkToRefer;
    }

    public void setEarnRuleId(Integer earnRuleId) {
        this.earnRuleId = earnRuleId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsPerpectual(Boolean isPerpectual) {
        this.isPerpectual = isPerpectual;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setNoOfRewards(Integer noOfRewards) {
        this.noOfRewards = noOfRewards;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleImgPath(String ruleImgPath) {
        this.ruleImgPath = ruleImgPath;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; each one is built by the protected
     * Parcel constructor, which must read in writeToParcel's order.
     */
    public static final Creator<EarnRule> CREATOR = new Creator<EarnRule>() {
        @Override
        public EarnRule createFromParcel(Parcel in) {
            return new EarnRule(in);
        }

        @Override
        public EarnRule[] newArray(int size) {
            return new EarnRule[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, only a sequence of values, so this write order is the
        // format; the Parcel constructor must read back the same types in the same order, or every
        // later field is misread.
        dest.writeLong(this.earnRulePId);
        // A nullable Integer is written as a presence byte, 0 for null or 1 for a value, followed
        // by the int only when it is present. For example, null writes just 0x00, and 7 writes
        // 0x01 and then 7.
        if (earnRuleId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(earnRuleId);
        }
        dest.writeString(this.status);
        if (this.programId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(programId);
        }
        dest.writeString(this.pointType);
        if (this.noOfRewards == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(noOfRewards);
        }
        dest.writeString(this.ruleName);
        dest.writeString(this.termsAndCondition);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        // A nullable Boolean is packed into one byte as three states: 0 for null, 1 for true and 2
        // for false.
        dest.writeByte((byte) (this.isPerpectual == null ? 0 : this.isPerpectual ? 1 : 2));
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.ruleDesc);
        dest.writeString(this.ruleImgPath);
        dest.writeString(this.actionType);
        dest.writeString(this.action);
        dest.writeByte((byte) (this.showButton == null ? 0 : this.showButton ? 1 : 2));
        dest.writeString(this.buttonLabel);
        dest.writeString(this.buttonLinkTo);
        dest.writeString(this.buttonLinkToRefer);
        // The local-only fields follow, so a parcelled copy keeps the paging and user context that
        // JSON would not carry.
        dest.writeString(this.lastModifiedTime);
        dest.writeString(this.locale);
        dest.writeString(this.userId);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.page);
        // rewardType is written last, out of its declaration order, and the constructor reads it
        // last to match.
        dest.writeString(this.rewardType);
    }

    /**
     * Mirrors writeToParcel step by step: each read consumes exactly what the matching write
     * produced.
     */
    protected EarnRule(Parcel in) {
        this.earnRulePId = in.readLong();
        // A zero presence byte means no int follows, so the next read is status; any other value
        // means an int follows.
        if (in.readByte() == 0) {
            earnRuleId = null;
        } else {
            earnRuleId = in.readInt();
        }
        this.status = in.readString();
        if (in.readByte() == 0) {
            programId = null;
        } else {
            programId = in.readInt();
        }
        this.pointType = in.readString();
        if (in.readByte() == 0) {
            noOfRewards = null;
        } else {
            noOfRewards = in.readInt();
        }
        this.ruleName = in.readString();
        this.termsAndCondition = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        byte tmpIsPerpectual = in.readByte();
        // Inverts the tri-state byte: 0 becomes null, 1 becomes true and any other value becomes
        // false. For example, a false written as 2 reads back as false.
        this.isPerpectual = tmpIsPerpectual == 0 ? null : tmpIsPerpectual == 1;
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.ruleDesc = in.readString();
        this.ruleImgPath = in.readString();
        this.actionType = in.readString();
        this.action = in.readString();
        byte tmpShowButton = in.readByte();
        this.showButton = tmpShowButton == 0 ? null : tmpShowButton == 1;
        this.buttonLabel = in.readString();
        this.buttonLinkTo = in.readString();
        this.buttonLinkToRefer = in.readString();
        this.lastModifiedTime = in.readString();
        this.locale = in.readString();
        this.userId = in.readString();
        this.pageSize = in.readInt();
        this.page = in.readInt();
        this.rewardType = in.readString();
    }
}
