/*
 * Wraps a coupon list response: Gson fills the coupon tabs, the city and country banners and a
 * timestamp, and the whole object can travel in a Parcel. The Parcel constructor reads exactly
 * what writeToParcel writes, in this order: coupons, the timestamp flag and value, city banners,
 * country banners. Each list element is read back through its own type's CREATOR.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponResponseModel implements Parcelable {

    /**
     * The JSON key is "coupons", but the field is named couponTabs; each element is a CouponTab.
     */
    @SerializedName("coupons")
    @Expose
    private List<CouponTab> couponTabs = null;
    @SerializedName("timeStamp")
    @Expose
    private Long timeStamp;
    @SerializedName("cityBanner")
    @Expose
    private List<T2CityBanner> cityBanner = null;
    @SerializedName("countryBanner")
    @Expose
    private List<T2CountryBanner> countryBanner = null;
    public final static Creator<CouponResponseModel> CREATOR = new Creator<CouponResponseModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CouponResponseModel createFromParcel(Parcel in) {
            return new CouponResponseModel(in);
        }

        public CouponResponseModel[] newArray(int size) {
            return (new CouponResponseModel[size]);
        }

    };

    protected CouponResponseModel(Parcel in) {
        // Gives null if the list was written as null and a new list otherwise, so callers must
        // check for null as well as for empty.
        this.couponTabs = in.createTypedArrayList(CouponTab.CREATOR);
        // Byte 0 means the timestamp was null; any other byte means a long follows.
        if (in.readByte() == 0) {
            timeStamp = null;
        } else {
            timeStamp = in.readLong();
        }
        this.cityBanner = in.createTypedArrayList(T2CityBanner.CREATOR);
        this.countryBanner = in.createTypedArrayList(T2CountryBanner.CREATOR);
    }

    public List<T2CityBanner> getCityBanner() {
        return cityBanner;
    }

    public void setCityBanner(List<T2CityBanner> cityBanner) {
        this.cityBanner = cityBanner;
    }

    public List<T2CountryBanner> getCountryBanner() {
        return countryBanner;
    }

    public void setCountryBanner(List<T2CountryBanner> countryBanner) {
        this.countryBanner = countryBanner;
    }

    public List<CouponTab> getCouponTabs() {
        return couponTabs;
    }

    public void setCouponTabs(List<CouponTab> couponTabs) {
        this.couponTabs = couponTabs;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the constructor; moving or adding a field
        // means making the same change in both places.
        dest.writeTypedList(couponTabs);
        if (timeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeStamp);
        }
        dest.writeTypedList(cityBanner);
        dest.writeTypedList(countryBanner);
    }
}
