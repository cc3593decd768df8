/*
 * Holds a store contact as one phone number. Gson fills it from the phoneNumber key, and
 * Parcelable carries it between screens through writeToParcel and the Parcel constructor, which
 * work as a pair.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store's contact person; the store screens read the phone number.
 */
public class ContactPersonalDetails implements Parcelable {
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    public ContactPersonalDetails(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written. The Parcel constructor must read the same fields, in the
        // same order.
        dest.writeString(this.phoneNumber);
    }

    /**
     * Used only by CREATOR. It reads back exactly what writeToParcel wrote.
     */
    protected ContactPersonalDetails(Parcel in) {
        this.phoneNumber = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by its name when it rebuilds the object from
     * a Parcel, so the name and the modifiers must stay as they are.
     */
    public static final Creator<ContactPersonalDetails> CREATOR = new Creator<ContactPersonalDetails>() {
        @Override
        public ContactPersonalDetails createFromParcel(Parcel source) {
            return new ContactPersonalDetails(source);
        }

        @Override
        public ContactPersonalDetails[] newArray(int size) {
            return new ContactPersonalDetails[size];
        }
    };
}
