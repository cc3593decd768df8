/*
 * Holds a rating given for one titled aspect of an order, mapped from JSON by Gson and carried
 * inside PastOrderModel's rating list through Parcel. writeToParcel writes userRating then
 * feedBackForTitle, and the Parcel constructor reads them back in that same order.
 */
package com.tt.reciproci.order.past_order.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRating implements Parcelable {
    @Expose
    @SerializedName("feedBackForTitle")
    private String feedBackForTitle;
    /**
     * Primitive double, so a missing JSON value reads as 0.0 and cannot be told apart from a real
     * zero rating.
     */
    @Expose
    @SerializedName("userRating")
    private double userRating;

    /**
     * Swapping these two reads would misread the stream: for a rating of 4.5 with a title, the
     * writer emits the double 4.5 first and the string second.
     */
    protected TransactionRating(Parcel in) {
        userRating = in.readDouble();
        feedBackForTitle = in.readString();
    }

    public static final Creator<TransactionRating> CREATOR = new Creator<TransactionRating>() {
        @Override
        public TransactionRating createFromParcel(Parcel in) {
            return new TransactionRating(in);
        }

        @Override
        public TransactionRating[] newArray(int size) {
            return new TransactionRating[size];
        }
    };

    public String getFeedBackForTitle() {
        return feedBackForTitle;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setFeedBackForTitle(String feedBackForTitle) {
        this.feedBackForTitle = feedBackForTitle;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(userRating);
        dest.writeString(feedBackForTitle);
    }
}
