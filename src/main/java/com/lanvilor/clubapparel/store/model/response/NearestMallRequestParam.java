/*
 * Carries a latitude/longitude pair and a list of malls, which Gson can map to and from JSON and
 * Android can move through a Parcel. The coordinates are kept as strings, not numbers. The outer
 * class writes the list with writeTypedList and reads it back with
 * createTypedArrayList(Mall.CREATOR), so each element goes through the nested Mall's own
 * writeToParcel and Parcel constructor. Both levels must read fields in exactly the order they
 * were written, or every later value is read from the wrong place.
 */
package com.lanvilor.clubapparel.store.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearestMallRequestParam implements Parcelable {

    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Starts null. writeTypedList writes a -1 count for a null list, and createTypedArrayList
     * turns that back into null, so a null list survives a parcel round trip as null.
     */
    @SerializedName("malls")
    @Expose
    private List<NearestMallRequestParam.Mall> malls = null;

    /**
     *
     * @return
     *     The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     *     The latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     *     The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     *     The longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     *     The malls
     */
    public List<NearestMallRequestParam.Mall> getMalls() {
        return malls;
    }

    /**
     *
     * @param malls
     *     The malls
     */
    public void setMalls(List<NearestMallRequestParam.Mall> malls) {
        this.malls = malls;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes latitude first, then longitude, then the malls. The Parcel constructor must read them
     * back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeTypedList(this.malls);
    }

    public NearestMallRequestParam() {
    }

    /**
     * Mall.CREATOR must be the creator for the list's element type, because createTypedArrayList
     * calls it once per element.
     */
    public NearestMallRequestParam(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.malls = in.createTypedArrayList(Mall.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds the object from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<NearestMallRequestParam> CREATOR = new Parcelable.Creator<NearestMallRequestParam>() {
        @Override
        public NearestMallRequestParam createFromParcel(Parcel source) {
            return new NearestMallRequestParam(source);
        }

        @Override
        public NearestMallRequestParam[] newArray(int size) {
            return new NearestMallRequestParam[size];
        }
    };

    public static class Mall implements Parcelable {

        @SerializedName("mallId")
        @Expose
        private Integer mallId;
        /**
         * The JSON key "locataion" is bound to the field named location, so JSON uses that key
         * while the getter and setter use location.
         */
        @SerializedName("locataion")
        @Expose
        private String location;

        /**
         *
         * @return
         *     The location
         */
        public String getLocation() {
            return location;
        }

        /**
         *
         * @param location
         *     The location
         */
        public void setLocation(String location) {
            this.location = location;
        }

        /**
         *
         * @return
         *     The mallId
         */
        public Integer getMallId() {
            return mallId;
        }

        /**
         *
         * @param mallId
         *     The mallId
         */
        public void setMallId(Integer mallId) {
            this.mallId = mallId;
        }

        public Mall() {

        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel cannot store a null int, so a flag byte goes first: 0 means null and no int
            // follows, 1 means an int follows. For example, mallId 42 writes byte 1 then int 42,
            // while null writes only byte 0.
            if (this.mallId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.mallId);
            }
            dest.writeString(this.location);
        }

        /**
         * Mirrors writeToParcel step for step: it reads the flag byte, reads the int only when the
         * flag is nonzero, then reads location. Changing one side without the other shifts every
         * later read.
         */
        protected Mall(Parcel in) {
            if (in.readByte() == 0) {
                this.mallId = null;
            } else {
                this.mallId = in.readInt();
            }
            this.location = in.readString();
        }

        public static final Creator<Mall> CREATOR = new Creator<Mall>() {

            public Mall createFromParcel(Parcel source) {
                return new Mall(source);
            }

            public Mall[] newArray(int size) {
                return new Mall[size];
            }
        };
    }
}
