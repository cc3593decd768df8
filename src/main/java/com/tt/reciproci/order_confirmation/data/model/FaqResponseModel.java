/*
 * Holds the FAQ entries and timestamp of a FAQ response, built by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes the list and then the
 * timestamp, and the Parcel constructor reads them back in the same order. Each list entry is
 * rebuilt as a TrackFaq with that class's loader.
 */
package com.tt.reciproci.order_confirmation.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FaqResponseModel implements Parcelable {

    @SerializedName("faq")
    @Expose
    private List<TrackFaq> faq = null;
    @SerializedName("timeStamp")
    @Expose
    private Integer timeStamp;

    protected FaqResponseModel(Parcel in) {
        // readList fills a list it is given, so a new list is created first.
        faq = new ArrayList<>();
        in.readList(faq, TrackFaq.class.getClassLoader());
        // readValue and writeValue carry a type tag, so a null timestamp comes back as null.
        timeStamp = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No-argument constructor for code that builds the model directly rather than from a parcel.
     */
    public FaqResponseModel() {}

    /**
     * Android finds this field by the name CREATOR when it rebuilds a FaqResponseModel from a
     * parcel.
     */
    public static final Creator<FaqResponseModel> CREATOR = new Creator<FaqResponseModel>() {
        @Override
        public FaqResponseModel createFromParcel(Parcel in) {
            return new FaqResponseModel(in);
        }

        @Override
        public FaqResponseModel[] newArray(int size) {
            return new FaqResponseModel[size];
        }
    };

    public List<TrackFaq> getFaq() {
        return faq;
    }

    public Integer getTimeStamp() {
        return timeStamp;
    }

    public void setFaq(List<TrackFaq> faq) {
        this.faq = faq;
    }

    public void setTimeStamp(Integer timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(faq);
        dest.writeValue(timeStamp);
    }
}
