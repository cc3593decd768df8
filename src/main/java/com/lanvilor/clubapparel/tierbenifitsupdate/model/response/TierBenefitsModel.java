/*
 * Carries the three tier image URLs, for silver, gold and black, which Gson reads from JSON. As a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * use the same field order, and CREATOR rebuilds an instance through that constructor.
 */
package com.lanvilor.clubapparel.tierbenifitsupdate.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TierBenefitsModel implements Parcelable {

    @SerializedName("silverImage")
    @Expose
    private String silverImage;
    @SerializedName("goldImage")
    @Expose
    private String goldImage;
    @SerializedName("blackImage")
    @Expose
    private String blackImage;

    protected TierBenefitsModel(Parcel in) {
        // Reads must follow the order of writeToParcel, silver then gold then black; swapping
        // either side would put URLs in the wrong fields.
        silverImage = (String) in.readValue(String.class.getClassLoader());
        goldImage = (String) in.readValue(String.class.getClassLoader());
        blackImage = (String) in.readValue(String.class.getClassLoader());
    }

    public String getBlackImage() {
        return blackImage;
    }

    public String getGoldImage() {
        return goldImage;
    }

    public String getSilverImage() {
        return silverImage;
    }

    public void setBlackImage(String blackImage) {
        this.blackImage = blackImage;
    }

    public void setGoldImage(String goldImage) {
        this.goldImage = goldImage;
    }

    public void setSilverImage(String silverImage) {
        this.silverImage = silverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker with each value, so null fields survive the round trip
        // and come back as null.
        dest.writeValue(silverImage);
        dest.writeValue(goldImage);
        dest.writeValue(blackImage);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TierBenefitsModel> CREATOR = new Parcelable.Creator<TierBenefitsModel>() {
        @Override
        public TierBenefitsModel createFromParcel(Parcel in) {
            return new TierBenefitsModel(in);
        }

        @Override
        public TierBenefitsModel[] newArray(int size) {
            return new TierBenefitsModel[size];
        }
    };

    /**
     * Builds the model directly without Gson or a Parcel; the arguments follow the same silver,
     * gold, black order.
     */
    public TierBenefitsModel(String silverImage, String goldImage, String blackImage) {
        this.silverImage = silverImage;
        this.goldImage = goldImage;
        this.blackImage = blackImage;
    }
}
