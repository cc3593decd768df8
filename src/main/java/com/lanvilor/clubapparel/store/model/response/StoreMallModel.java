/*
 * Holds a list of malls from the brand package together with a latitude and longitude string; Gson
 * maps it from JSON, and Android can pass it through a Parcel. The coordinate fields are public as
 * well as having accessors. writeList tags each element with its type, and the protected
 * constructor reads the elements back into a new list using Mall's class loader, followed by the
 * two strings.
 */
package com.lanvilor.clubapparel.store.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvilor.clubapparel.brand.model.response.Mall;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreMallModel implements Parcelable
{

    /**
     * Stays null until it is set or parsed; an instance rebuilt from a Parcel always has a
     * non-null list.
     */
    @SerializedName("malls")
    @Expose
    private List<Mall> malls = null;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("latitude")
    @Expose
    public String latitude;

    /**
     * 
     * @return
     *     The malls
     */
    public List<Mall> getMalls() {
        return malls;
    }

    /**
     * 
     * @param malls
     *     The malls
     */
    public void setMalls(List<Mall> malls) {
        this.malls = malls;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The malls list and the coordinates go into the parcel. The constructor reads them back in the same order.
        dest.writeList(this.malls);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public StoreMallModel() {
    }

    protected StoreMallModel(Parcel in) {
        // The list is created first because readList appends into an existing list. A null list
        // written as a -1 count adds nothing here, so it comes back empty, not null.
        this.malls = new ArrayList<Mall>();
        // readList rebuilds each element from the type tag writeList stored, using Mall's class
        // loader to find the element class.
        in.readList(this.malls, Mall.class.getClassLoader());
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Parcelable.Creator<StoreMallModel> CREATOR = new Parcelable.Creator<StoreMallModel>() {
        @Override
        public StoreMallModel createFromParcel(Parcel source) {
            return new StoreMallModel(source);
        }

        @Override
        public StoreMallModel[] newArray(int size) {
            return new StoreMallModel[size];
        }
    };

}
