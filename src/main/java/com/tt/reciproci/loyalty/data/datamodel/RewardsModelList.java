/*
 * Describes one reward program entry that Gson fills from JSON, Room stores as a table row, and
 * Android passes between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and with the same types, because a Parcel carries no
 * field names; a new field has to be added to both at the same position. pastRewards is not
 * parceled, so it is null on the rebuilt copy, and shimmerStatus is parceled but not stored by
 * Room.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class RewardsModelList  implements Parcelable {

    @SerializedName("accruedNumber")
    @Expose
    private Integer accruedNumber;
    @SerializedName("bgColor")
    @Expose
    private String bgColor;
    @SerializedName("brandLogo")
    @Expose
    private String brandLogo;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("brandOid")
    @Expose
    private Integer brandOid;
    /**
     * A primitive long, so a missing JSON key or an unset value reads as 0 rather than null.
     */
    @Expose
    @SerializedName("burnRuleId")
    private long burnRuleId;
    @SerializedName("pastRewards")
    @Expose
    @TypeConverters
    private List<PastReward> pastRewards = null;
    @SerializedName("programImage")
    @Expose
    private String programImage;
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("isDisplayHomeScreen")
    @Expose
    private String isDisplayHomeScreen;
    @SerializedName("rewardImage")
    @Expose
    private String rewardImage;
    @SerializedName("rewardQty")
    @Expose
    private Integer rewardQty;
    @SerializedName("rewardQtyName")
    @Expose
    private String rewardQtyName;
    @SerializedName("freeProductType")
    @Expose
    private String freeProductType;
    @SerializedName("rewardType")
    @Expose
    private String rewardType;
    @SerializedName("ruleDesc")
    @Expose
    private String ruleDesc;
    @SerializedName("ruleName")
    @Expose
    private String ruleName;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("totalNumber")
    @Expose
    private Integer totalNumber;
    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;
    @PrimaryKey
    private long rewardsPrimaryKey;
    @Ignore
    private int shimmerStatus;
    /**
     * Creates an empty instance in which boxed fields start null and primitives start at 0 until
     * they are filled.
     */
    public RewardsModelList() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A nullable Integer written
     * with writeInt comes back as 0, so a null rewardQty, totalCount or brandOid returns as 0.
     */
    protected RewardsModelList(Parcel in) {
        rewardsPrimaryKey = in.readLong();
        burnRuleId = in.readLong();
        brandName = in.readString();
        ruleName = in.readString();
        ruleDesc = in.readString();
        bgColor = in.readString();
        rewardImage = in.readString();
        brandLogo = in.readString();
        programImage = in.readString();
        rewardType = in.readString();
        termsAndConditions = in.readString();
        rewardQty = in.readInt();
        rewardQtyName = in.readString();
        // The flag byte tells whether an int follows. On 0 no int is read, which keeps later reads
        // aligned, and the field is set to 0, so a null totalNumber also returns as 0 rather than
        // null. For example, totalNumber null and accruedNumber 7 are written as byte 0, then byte
        // 1 and int 7, and read back as 0 and 7.
        if (in.readByte() == 0) {
            totalNumber = 0;
        } else {
            totalNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            accruedNumber = 0;
        } else {
            accruedNumber = in.readInt();
        }
        locale = in.readString();
        region = in.readString();
        userId = in.readString();
        shimmerStatus = in.readInt();
        isDisplayHomeScreen = in.readString();
        totalCount = in.readInt();
        // Both are read as plain ints, so a 0 here cannot be told apart from a value that was null
        // before writing.
        brandOid = in.readInt();
        freeProductType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances: createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<RewardsModelList> CREATOR = new Creator<RewardsModelList>() {
        @Override
        public RewardsModelList createFromParcel(Parcel in) {
            return new RewardsModelList(in);
        }

        @Override
        public RewardsModelList[] newArray(int size) {
            return new RewardsModelList[size];
        }
    };

    public Integer getAccruedNumber() {
        return accruedNumber;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public long getBurnRuleId() {
        return burnRuleId;
    }

    public String getFreeProductType() {
        return freeProductType;
    }

    public String getIsDisplayHomeScreen() {
        return isDisplayHomeScreen;
    }

    public String getLocale() {
        return locale;
    }
    @TypeConverters
    public List<PastReward> getPastRewards() {
        return pastRewards;
    }

    public String getProgramImage() {
        return programImage;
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

    public long getRewardsPrimaryKey() {
        return rewardsPrimaryKey;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getShimmerStatus() {
        return shimmerStatus;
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

    public String getUserId() {
        return userId;
    }

    public void setAccruedNumber(Integer accruedNumber) {
        this.accruedNumber = accruedNumber;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }

    public void setBurnRuleId(long burnRuleId) {
        this.burnRuleId = burnRuleId;
    }

    public void setFreeProductType(String freeProductType) {
        this.freeProductType = freeProductType;
    }

    public void setIsDisplayHomeScreen(String isDisplayHomeScreen) {
        this.isDisplayHomeScreen = isDisplayHomeScreen;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
    @TypeConverters
    public void setPastRewards(List<PastReward> pastRewards) {
        this.pastRewards = pastRewards;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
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

    public void setRewardsPrimaryKey(long rewardsPrimaryKey) {
        this.rewardsPrimaryKey = rewardsPrimaryKey;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setShimmerStatus(int shimmerStatus) {
        this.shimmerStatus = shimmerStatus;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; every field except pastRewards is written, starting with the
     * primary key.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(rewardsPrimaryKey);
        parcel.writeLong(burnRuleId);
        // writeString accepts null and readString returns it, so String fields keep null across
        // the round trip.
        parcel.writeString(brandName);
        parcel.writeString(ruleName);
        parcel.writeString(ruleDesc);
        parcel.writeString(bgColor);
        parcel.writeString(rewardImage);
        parcel.writeString(brandLogo);
        parcel.writeString(programImage);
        parcel.writeString(rewardType);
        parcel.writeString(termsAndConditions);
        // writeInt cannot take null, so a null rewardQty is written as 0. The same holds for
        // totalCount and brandOid below.
        parcel.writeInt(rewardQty != null ? rewardQty : 0);
        parcel.writeString(rewardQtyName);
        // Unlike rewardQty, the two counts get a presence byte first so the reader knows whether
        // an int follows.
        if (totalNumber == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(totalNumber);
        }
        if (accruedNumber == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(accruedNumber);
        }
        parcel.writeString(locale);
        parcel.writeString(region);
        parcel.writeString(userId);
        // shimmerStatus is a primitive int, so it needs no null handling.
        parcel.writeInt(shimmerStatus);
        parcel.writeString(isDisplayHomeScreen);
        // Null is written as 0, like rewardQty.
        parcel.writeInt(totalCount != null ? totalCount : 0);
        parcel.writeInt(brandOid != null ? brandOid : 0);
        parcel.writeString(freeProductType);
    }
}
