/*
 * Carries a store's opening and closing time strings, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes openTime and then closeTime, and the
 * Parcel constructor reads them back in that same order; if one order changes without the other,
 * the two times swap.
 */
package com.tt.reciproci.order.stores.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreTimeModel implements Parcelable {

    @SerializedName("closeTime")
    @Expose
    private String closeTime;
    @SerializedName("openTime")
    @Expose
    private String openTime;

    /**
     * Used by CREATOR to rebuild an instance from a parcel.
     */
    protected StoreTimeModel(Parcel in) {
        openTime = in.readString();
        closeTime = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a StoreTimeModel from a
     * parcel.
     */
    public static final Creator<StoreTimeModel> CREATOR = new Creator<StoreTimeModel>() {
        @Override
        public StoreTimeModel createFromParcel(Parcel in) {
            return new StoreTimeModel(in);
        }

        @Override
        public StoreTimeModel[] newArray(int size) {
            return new StoreTimeModel[size];
        }
    };

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(openTime);
        parcel.writeString(closeTime);
    }
}
