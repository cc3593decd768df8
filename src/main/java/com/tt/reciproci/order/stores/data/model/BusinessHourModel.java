package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same JSON shape as DeliveryHourModel but not Parcelable. Store writes businessHours to a Parcel
 * as JSON text. The key "isAvalilable247" is spelled as sent and must not be renamed.
 */
public class BusinessHourModel {

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("storeTimings")
    @Expose
    private List<StoreTimeModel> storeTimings = null;

    @SerializedName("isHoliday")
    @Expose
    private Boolean isHoliday;

    @SerializedName("isAvalilable247")
    @Expose
    private Boolean isAvalilable247;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<StoreTimeModel> getStoreTimings() {
        return storeTimings;
    }

    public void setStoreTimings(List<StoreTimeModel> storeTimings) {
        this.storeTimings = storeTimings;
    }

    public Boolean getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(Boolean isHoliday) {
        this.isHoliday = isHoliday;
    }

    public Boolean getIsAvalilable247() {
        return isAvalilable247;
    }

    public void setIsAvalilable247(Boolean isAvalilable247) {
        this.isAvalilable247 = isAvalilable247;
    }


}
