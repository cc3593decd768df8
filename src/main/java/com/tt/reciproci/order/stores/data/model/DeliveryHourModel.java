/*
 * Gson model for one day's delivery hours that can also cross Android components as a Parcelable.
 * Store writes its deliveryHourModels list with writeTypedList and reads it back through CREATOR.
 * The Parcel constructor must read in the exact order writeToParcel writes: day, isHoliday,
 * isAvalilable247, then storeTimings in StoreTimeModel's own Parcel format.
 */
package com.tt.reciproci.order.stores.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryHourModel implements Parcelable {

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

    protected DeliveryHourModel(Parcel in) {
        day = in.readString();
        byte tmpIsHoliday = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 gives false, as does any
        // other nonzero byte.
        isHoliday = tmpIsHoliday == 0 ? null : tmpIsHoliday == 1;
        byte tmpIsAvalilable247 = in.readByte();
        isAvalilable247 = tmpIsAvalilable247 == 0 ? null : tmpIsAvalilable247 == 1;
        // Read last because it was written last; a list that was null when written with
        // writeTypedList reads back as null.
        storeTimings = in.createTypedArrayList(StoreTimeModel.CREATOR);
    }

    /**
     * Used by Parcel readers, such as Store's createTypedArrayList call, to rebuild instances and
     * arrays.
     */
    public static final Creator<DeliveryHourModel> CREATOR = new Creator<DeliveryHourModel>() {
        @Override
        public DeliveryHourModel createFromParcel(Parcel in) {
            return new DeliveryHourModel(in);
        }

        @Override
        public DeliveryHourModel[] newArray(int size) {
            return new DeliveryHourModel[size];
        }
    };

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        // Keeps null apart from false: null writes 0, true writes 1 and false writes 2, so
        // Boolean.FALSE comes back as false and not as null.
        dest.writeByte((byte) (isHoliday == null ? 0 : isHoliday ? 1 : 2));
        dest.writeByte((byte) (isAvalilable247 == null ? 0 : isAvalilable247 ? 1 : 2));
        dest.writeTypedList(storeTimings);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
