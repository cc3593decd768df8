/*
 * Holds a status, a message and three further message lines decoded by Gson, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * five strings in one fixed order, and CREATOR calls that constructor when the object is read
 * back.
 */
package com.lanvilor.clubapparel.profile.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailModel implements Parcelable {

    @Expose
    @SerializedName("messageLine2")
    private String messageLine2;
    @Expose
    @SerializedName("messageLine1")
    private String messageLine1;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("messageLine3")
    private String messageLine3;

    protected VerifyEmailModel(Parcel in) {
        this.messageLine2 = (String) in.readValue(String.class.getClassLoader());
        this.messageLine1 = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.messageLine3 = (String) in.readValue(String.class.getClassLoader());
    }

    public String getMessage() {
        return message;
    }

    public String getMessageLine1() {
        return messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public String getMessageLine3() {
        return messageLine3;
    }

    public String getStatus() {
        return status;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageLine1(String messageLine1) {
        this.messageLine1 = messageLine1;
    }

    public void setMessageLine2(String messageLine2) {
        this.messageLine2 = messageLine2;
    }

    public void setMessageLine3(String messageLine3) {
        this.messageLine3 = messageLine3;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final Creator<VerifyEmailModel> CREATOR = new Creator<VerifyEmailModel>() {
        @Override
        public VerifyEmailModel createFromParcel(Parcel source) {
            return new VerifyEmailModel(source);
        }

        @Override
        public VerifyEmailModel[] newArray(int size) {
            return new VerifyEmailModel[size];
        }
    };

    /**
     * No-arg constructor used by Gson and for building an instance by hand before calling the
     * setters.
     */
    public VerifyEmailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so null fields survive the round trip as
        // null.
        dest.writeValue(messageLine2);
        dest.writeValue(messageLine1);
        dest.writeValue(message);
        dest.writeValue(status);
        dest.writeValue(messageLine3);
    }
}
