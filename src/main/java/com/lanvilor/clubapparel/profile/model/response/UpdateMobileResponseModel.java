/*
 * Holds a message and a status string decoded by Gson, and can be passed between Android
 * components as a Parcelable: writeToParcel writes it and CREATOR rebuilds it.
 */
package com.lanvilor.clubapparel.profile.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMobileResponseModel implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Reads fields in the order writeToParcel writes them, message then status. Both are Strings,
     * so swapping either side would silently exchange the values.
     */
    protected UpdateMobileResponseModel(Parcel in) {
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Android calls this static CREATOR to rebuild single instances and arrays when unmarshalling;
     * reading a Parcelable without it fails.
     */
    public static final Creator<UpdateMobileResponseModel> CREATOR = new Creator<UpdateMobileResponseModel>() {
        @Override
        public UpdateMobileResponseModel createFromParcel(Parcel source) {
            return new UpdateMobileResponseModel(source);
        }

        @Override
        public UpdateMobileResponseModel[] newArray(int size) {
            return new UpdateMobileResponseModel[size];
        }
    };

    public UpdateMobileResponseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(status);
    }
}
