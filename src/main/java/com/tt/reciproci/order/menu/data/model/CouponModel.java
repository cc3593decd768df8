/*
 * Holds a coupon's percent text, name and an int image value, and makes them Parcelable. The
 * Parcel constructor reads coupanPercent, couponName, then couponItemImage, matching the write
 * order in writeToParcel.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponModel implements Parcelable {
private int couponItemImage;
private String coupanPercent;
private String couponName;

    /**
     * Must read the two strings before the int, since writeToParcel writes them in that order;
     * readString returns null when a null string was written.
     */
    protected CouponModel(Parcel in) {
        coupanPercent = in.readString();
        couponName = in.readString();
        couponItemImage = in.readInt();
    }

    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            return new CouponModel(in);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };

    public String getCoupanPercent() {
        return coupanPercent;
    }

    public int getCouponItemImage() {
        return couponItemImage;
    }

    public void setCoupanPercent(String coupanPercent) {
        this.coupanPercent = coupanPercent;
    }

    public void setCouponItemImage(int couponItemImage) {
        this.couponItemImage = couponItemImage;
    }

    /**
     * Leaves the strings null and couponItemImage at 0 until the setters are called.
     */
    public CouponModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the contract the Parcel constructor relies on: both strings first,
        // then the int.
        parcel.writeString(coupanPercent);
        parcel.writeString(couponName);
        parcel.writeInt(couponItemImage);

    }
}
