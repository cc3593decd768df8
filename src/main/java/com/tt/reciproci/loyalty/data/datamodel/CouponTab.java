/*
 * Describes one coupon as Gson reads it from the server, as Room stores it, and as it moves in a
 * Parcel. writeToParcel and the protected Parcel constructor work as a pair and must list every
 * field in the same order with the same encoding. Nullable numbers are written as a flag byte
 * followed by the value, the Boolean as a single byte with three states, and strings with
 * writeString. Unlike BrandsModel, the local _id is carried through the parcel as well.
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
public class CouponTab implements Parcelable
{
    /**
     * Room primary key with no JSON mapping, so it stays null after Gson parsing until something
     * sets it.
     */
    @PrimaryKey
    private Long _id;


    @SerializedName("couponType")
    @Expose
    @ColumnInfo
    private String couponType;


   /**
    * A numeric counterpart to the string expiryDate; in the parcel it sits after redeemStatus
    * rather than next to the other longs.
    */
   @Expose
   @SerializedName("expiryLongDate")
   @ColumnInfo
   private Long expiryLongDate;


   /**
    * Holds three states, null when the key is absent and otherwise true or false; the parcel keeps
    * all three.
    */
   @Expose
   @SerializedName("redeemStatus")
   @ColumnInfo
   private Boolean redeemStatus;

    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;

    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    /**
     * Nullable, so it is parceled as a flag byte and then an int, which lets null survive the
     * round trip.
     */
    @SerializedName("couponId")
    @Expose
    private Integer couponId;

    /**
     * No args constructor for use in serialization
     *
     */
    public CouponTab() {
    }

    @SerializedName("couponDescription")
    @Expose
    private String couponDescription;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("termsAndCondition")
    @Expose
    private String termsAndCondition;
    @SerializedName("expiryType")
    @Expose
    private String expiryType;

    @SerializedName("userId")
    @Expose
    @ColumnInfo
    private String userId;

    @SerializedName("locale")
    @Expose
    @ColumnInfo
    private String locale;

    @SerializedName("storeId")
    @Expose
    @ColumnInfo
    private String storeId;

    @SerializedName("expiryValue")
    @Expose
    private Integer expiryValue;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("modifiedTime")
    @Expose
    @ColumnInfo
    private Long modifiedTime;
    @SerializedName("startLongDate")
    @ColumnInfo
    @Expose
    private Long startLongDate;


    @SerializedName("endLongDate")
    @ColumnInfo
    @Expose
    private Long endLongDate;

    @SerializedName("redeemExpDateTime")
    @ColumnInfo
    @Expose
    private Long redeemExpDateTime;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("couponRedeemDate")
    @Expose
    private String couponRedeemDate;

    /**
     * Stored as a column, read from JSON, and parceled last, after expiryDate.
     */
    @SerializedName("imgDrawable")
    @Expose
    @ColumnInfo
    private Integer imgDrawable;






    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


   public String getCouponType() {
      return couponType;
   }

   public void setCouponType(String couponType) {
      this.couponType = couponType;
   }



   public Long getExpiryLongDate() {
      return expiryLongDate;
   }

   public void setExpiryLongDate(Long expiryLongDate) {
      this.expiryLongDate = expiryLongDate;
   }


    public Boolean getRedeemStatus() {
        return redeemStatus;
    }

    public void setRedeemStatus(Boolean redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    /**
     *
     * @return
     * The couponTitle
     */
    public String getCouponTitle() {
        return couponTitle;
    }

    /**
     *
     * @param couponTitle
     * The couponTitle
     */
    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     *
     * @return
     * The couponDescription
     */
    public String getCouponDescription() {
        return couponDescription;
    }

    /**
     *
     * @param couponDescription
     * The couponDescription
     */
    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    /**
     *
     * @return
     * The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     *
     * @param startDate
     * The startDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     *
     * @return
     * The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     *
     * @param endDate
     * The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     *
     * @return
     * The imagePath
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     *
     * @param imagePath
     * The imagePath
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     *
     * @return
     * The termsAndCondition
     */
    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    /**
     *
     * @param termsAndCondition
     * The termsAndCondition
     */
    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    /**
     *
     * @return
     * The expiryType
     */
    public String getExpiryType() {
        return expiryType;
    }

    /**
     *
     * @param expiryType
     * The expiryType
     */
    public void setExpiryType(String expiryType) {
        this.expiryType = expiryType;
    }

    /**
     *
     * @return
     * The expiryValue
     */
    public Integer getExpiryValue() {
        return expiryValue;
    }

    /**
     *
     * @param expiryValue
     * The expiryValue
     */
    public void setExpiryValue(Integer expiryValue) {
        this.expiryValue = expiryValue;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Long getStartLongDate() {
        return startLongDate;
    }

    public void setStartLongDate(Long startLongDate) {
        this.startLongDate = startLongDate;
    }

    public Long getEndLongDate() {
        return endLongDate;
    }

    public void setEndLongDate(Long endLongDate) {
        this.endLongDate = endLongDate;
    }

    public Long getRedeemExpDateTime() {
        return redeemExpDateTime;
    }

    public void setRedeemExpDateTime(Long redeemExpDateTime) {
        this.redeemExpDateTime = redeemExpDateTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponRedeemDate() {
        return couponRedeemDate;
    }

    public void setCouponRedeemDate(String couponRedeemDate) {
        this.couponRedeemDate = couponRedeemDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(Integer imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every nullable number follows this pattern, e.g. _id 42 writes byte 1 then long 42, and
        // null writes only byte 0.
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(_id);
        }
        if (couponId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(couponId);
        }
        // writeString handles null strings itself, so strings need no flag byte.
        dest.writeString(couponTitle);
        dest.writeString(couponDescription);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(imagePath);
        dest.writeString(termsAndCondition);
        dest.writeString(expiryType);
        dest.writeString(userId);
        dest.writeString(locale);
        dest.writeString(storeId);
        dest.writeString(couponType);
        // Same flag scheme for an Integer: byte 0 for null, or byte 1 followed by an int.
        if (expiryValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expiryValue);
        }
        dest.writeString(status);
        if (modifiedTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(modifiedTime);
        }
        if (startLongDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(startLongDate);
        }
        if (endLongDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endLongDate);
        }

        // redeemExpDateTime comes after endLongDate and before the two redemption strings; the
        // constructor reads it in the same place.
        if (redeemExpDateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(redeemExpDateTime);
        }

        dest.writeString(couponCode);
        dest.writeString(couponRedeemDate);
        // Packs the Boolean into one byte: null is 0, true is 1 and false is 2. For example, false
        // writes 2.
        dest.writeByte((byte) (redeemStatus == null ? 0 : redeemStatus ? 1 : 2));
        // expiryLongDate is written after redeemStatus and not beside the other longs; the
        // constructor reads it in this same position.
        if (expiryLongDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expiryLongDate);
        }

        dest.writeString(expiryDate);

        // imgDrawable is the final entry, so new fields added after it must also be read after it.
        if (imgDrawable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(imgDrawable);
        }
    }

    /**
     * Unmarshalling CouponTab from a parcel
     * @param in
     */
    protected CouponTab(Parcel in) {
        // Mirrors writeToParcel step by step; each flag byte must be read before its value, or
        // every later field shifts.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        if (in.readByte() == 0) {
            couponId = null;
        } else {
            couponId = in.readInt();
        }
        // readString returns null for a string that was written as null.
        this.couponTitle = in.readString();
        this.couponDescription = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.imagePath = in.readString();
        this.termsAndCondition = in.readString();
        this.expiryType = in.readString();
        this.userId = in.readString();
        this.locale = in.readString();
        this.storeId = in.readString();
        this.couponType = in.readString();
        if (in.readByte() == 0) {
            expiryValue = null;
        } else {
            expiryValue = in.readInt();
        }
        this.status = in.readString();
        if (in.readByte() == 0) {
            modifiedTime = null;
        } else {
            modifiedTime = in.readLong();
        }
        if (in.readByte() == 0) {
            startLongDate = null;
        } else {
            startLongDate = in.readLong();
        }
        if (in.readByte() == 0) {
            endLongDate = null;
        } else {
            endLongDate = in.readLong();
        }
        if (in.readByte() == 0) {
            redeemExpDateTime = null;
        } else {
            redeemExpDateTime = in.readLong();
        }

        this.couponCode = in.readString();
        this.couponRedeemDate = in.readString();

        // Byte 0 gives null, 1 gives true, and any other byte gives false, including the 2 that is
        // written for false.
        byte redeemStatusVal = in.readByte();
        redeemStatus = redeemStatusVal == 0 ? null : (redeemStatusVal == 1);
        if (in.readByte() == 0) {
            expiryLongDate = null;
        } else {
            expiryLongDate = in.readLong();
        }
        // expiryDate is read just before the final imgDrawable entry, matching the write order.
        this.expiryDate = in.readString();
        if (in.readByte() == 0) {
            imgDrawable = null;
        } else {
            imgDrawable = in.readInt();
        }
    }


    /**
     * Used to rebuild single coupons and, through createTypedArrayList in CouponResponseModel,
     * whole coupon lists.
     */
    public static final Creator<CouponTab> CREATOR = new Creator<CouponTab>() {
        @Override
        public CouponTab createFromParcel(Parcel source) {
            return new CouponTab(source);
        }

        @Override
        public CouponTab[] newArray(int size) {
            return new CouponTab[size];
        }
    };
}
