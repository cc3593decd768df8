/*
 * Describes an earned stamp with its type, quantity and image, read by Gson and passed between
 * Android components as a Parcelable.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedStamps implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Bound to the JSON key quantity but stored as a String named pointvalue. Gson turns a numeric
     * JSON value into text here, so any arithmetic must parse it first.
     */
    @SerializedName("quantity")
    @Expose
    private String pointvalue;
    @SerializedName("stampImage")
    @Expose
    private String image;

    /**
     * Reads type, pointvalue and image in the same order writeToParcel writes them; a mismatch
     * would shift values into the wrong fields.
     */
    protected EarnedStamps(Parcel in) {
        type = in.readString();
        pointvalue = in.readString();
        image = in.readString();
    }

    public static final Creator<EarnedStamps> CREATOR = new Creator<EarnedStamps>() {
        @Override
        public EarnedStamps createFromParcel(Parcel in) {
            return new EarnedStamps(in);
        }

        @Override
        public EarnedStamps[] newArray(int size) {
            return new EarnedStamps[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getPointvalue() {
        return pointvalue;
    }

    public String getType() {
        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPointvalue(String pointvalue) {
        this.pointvalue = pointvalue;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(pointvalue);
        dest.writeString(image);
    }
}
