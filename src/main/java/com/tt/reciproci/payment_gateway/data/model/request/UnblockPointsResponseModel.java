/*
 * Holds the timestamp and message of an unblock response under JSON names set by SerializedName,
 * and can travel between components as a Parcelable. The only constructor is the protected Parcel
 * one, so outside code cannot create it with new, and Gson has to instantiate it without a
 * no-argument constructor.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnblockPointsResponseModel implements Parcelable {
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Reads timestamp, then message, in the same order writeToParcel writes them; either may come
     * back null, since readString returns null for a string written as null.
     */
    protected UnblockPointsResponseModel(Parcel in) {
        timestamp = in.readString();
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The CREATOR Android looks up when unparcelling; it delegates to the protected constructor.
     */
    public static final Creator<UnblockPointsResponseModel> CREATOR = new Creator<UnblockPointsResponseModel>() {
        @Override
        public UnblockPointsResponseModel createFromParcel(Parcel in) {
            return new UnblockPointsResponseModel(in);
        }

        @Override
        public UnblockPointsResponseModel[] newArray(int size) {
            return new UnblockPointsResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(message);
    }
}
