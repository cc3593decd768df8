/*
 * Data model for a reward detail, used as a Room table row, as a Gson mapping of the server's
 * JSON, and as a Parcelable. Unlike EarnRule, its fields have no @ColumnInfo, so Room maps each
 * field to a column named after it. writeToParcel and the Parcel constructor share one field
 * order: nullable Integers get a presence byte and the nullable Boolean gets a three-state byte.
 * pastRewards is not part of the parcel, so an instance rebuilt from a Parcel always has
 * pastRewards null.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class GetThisModel implements Parcelable {

    /**
     * autoGenerate is left at its default of false, so the caller must assign this key; rows that
     * keep the default 0 all have the same key.
     */
    @PrimaryKey()
    private long rewardsDetailPrimaryKey;

    public long getRewardsDetailPrimaryKey() {
        return rewardsDetailPrimaryKey;
    }

    public void setRewardsDetailPrimaryKey(long rewardsDetailPrimaryKey) {
        this.rewardsDetailPrimaryKey = rewardsDetailPrimaryKey;
    }

    /**
     * The only collection field; it is filled from JSON but is neither written to nor read from
     * the parcel.
     */
    @TypeConverters
    @SerializedName("pastRewards")
    @Expose
    private List<PastReward> pastRewards = null;
    @SerializedName("burnRuleId")
    @Expose
    private Integer burnRuleId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("ruleName")
    @Expose
    private String ruleName;
    @SerializedName("ruleDesc")
    @Expose
    private String ruleDesc;
    @SerializedName("bgColor")
    @Expose
    private String bgColor;
    @SerializedName("rewardImage")
    @Expose
    private String rewardImage;
    @SerializedName("rewardType")
    @Expose
    private String rewardType;
    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;
    @SerializedName("totalNumber")
    @Expose
    private Integer totalNumber;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("accruedNumber")
    @Expose
    private Integer accruedNumber;
    @SerializedName("rewardQty")
    @Expose
    private Integer rewardQty;
    @SerializedName("rewardQtyName")
    @Expose
    private String rewardQtyName;
    /**
     * Boxed, so it has three states (null, true, false), and the parcel encoding keeps all three.
     */
    @SerializedName("isDisplayHomeScreen")
    @Expose
    private Boolean isDisplayHomeScreen;
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Empty constructor through which Gson and Room get an instance before filling its fields;
     * pastRewards starts null rather than as an empty list, so readers must handle null.
     */
    public GetThisModel() {
        this.pastRewards = null;
    }

    @TypeConverters
    public List<PastReward> getPastRewards() {
        return pastRewards;
    }

    public Integer getAccruedNumber() {
        return accruedNumber;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getBurnRuleId() {
        return burnRuleId;
    }

    public Boolean getIsDisplayHomeScreen() {
        return isDisplayHomeScreen;
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }

    public String getRewardImage() {
        return rewardImage;
    }

    public Integer getRewardQty() {
        return rewardQty;
    }

    public String getRewardQtyName() {
        return rewardQtyName;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalNumber() {
        return totalNumber;
    }

    @TypeConverters
    public void setPastRewards(List<PastReward> pastRewards) {
        this.pastRewards = pastRewards;
    }

    public void setAccruedNumber(Integer accruedNumber) {
        this.accruedNumber = accruedNumber;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBurnRuleId(Integer burnRuleId) {
        this.burnRuleId = burnRuleId;
    }

    public void setIsDisplayHomeScreen(Boolean isDisplayHomeScreen) {
        this.isDisplayHomeScreen = isDisplayHomeScreen;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRewardImage(String rewardImage) {
        this.rewardImage = rewardImage;
    }

    public void setRewardQty(Integer rewardQty) {
        this.rewardQty = rewardQty;
    }

    public void setRewardQtyName(String rewardQtyName) {
        this.rewardQtyName = rewardQtyName;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, whose reads must follow
     * writeToParcel's writes one for one.
     */
    public static final Creator<GetThisModel> CREATOR = new Creator<GetThisModel>() {
        @Override
        public GetThisModel createFromParcel(Parcel in) {
            return new GetThisModel(in);
        }

        @Override
        public GetThisModel[] newArray(int size) {
            return new GetThisModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.rewardsDetailPrimaryKey);
        // Presence byte 0 means null and nothing follows; 1 means an int follows.
        if (this.burnRuleId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.burnRuleId);
        }
        dest.writeString(this.brandName);
        dest.writeString(this.ruleName);
        dest.writeString(this.ruleDesc);
        dest.writeString(this.bgColor);
        dest.writeString(this.rewardImage);
        dest.writeString(this.rewardType);
        dest.writeString(this.termsAndConditions);
        // Four nullable Integers in a row, each with its own presence byte. For example,
        // totalNumber=5, totalCount=null, accruedNumber=2 and rewardQty=null write 01 5, 00, 01 2,
        // 00.
        if (this.totalNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.totalNumber);
        }
        if (this.totalCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.totalCount);
        }
        if (this.accruedNumber == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.accruedNumber);
        }
        if (this.rewardQty == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.rewardQty);
        }
        dest.writeString(this.rewardQtyName);
        // Three-state byte: 0 for null, 1 for true and 2 for false.
        dest.writeByte((byte) (this.isDisplayHomeScreen == null ? 0 : this.isDisplayHomeScreen ? 1 : 2));
        dest.writeString(this.locale);
        dest.writeString(this.region);
        dest.writeString(this.userId);
    }

    /**
     * Reads the fields in writeToParcel's order; a read added or dropped here shifts every later
     * field.
     */
    protected GetThisModel(Parcel in) {
        // pastRewards is never parcelled, so the rebuilt copy starts it as null.
        this.pastRewards = null;
        this.rewardsDetailPrimaryKey = in.readLong();
        if (in.readByte() == 0) {
            burnRuleId = null;
        } else {
            burnRuleId = in.readInt();
        }
        this.brandName = in.readString();
        this.ruleName = in.readString();
        this.ruleDesc = in.readString();
        this.bgColor = in.readString();
        this.rewardImage = in.readString();
        this.rewardType = in.readString();
        this.termsAndConditions = in.readString();
        if (in.readByte() == 0) {
            totalNumber = null;
        } else {
            totalNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            totalCount = null;
        } else {
            totalCount = in.readInt();
        }
        if (in.readByte() == 0) {
            accruedNumber = null;
        } else {
            accruedNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            rewardQty = null;
        } else {
            rewardQty = in.readInt();
        }
        this.rewardQtyName = in.readString();
        byte tmpIsDisplayHomeScreen = in.readByte();
        // Any nonzero value other than 1 decodes as false, so the 2 written for false round-trips.
        this.isDisplayHomeScreen = tmpIsDisplayHomeScreen == 0 ? null : tmpIsDisplayHomeScreen == 1;
        this.locale = in.readString();
        this.region = in.readString();
        this.userId = in.readString();
    }
}
