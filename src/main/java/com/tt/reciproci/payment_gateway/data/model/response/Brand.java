/*
 * Carries a brand's name and language direction, filled by Gson from JSON and passed between
 * Android components as a Parcelable through CREATOR.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand implements Parcelable {
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("languageDirection")
    @Expose
    private String languageDirection;

    /**
     * Reads the two strings in the same order writeToParcel writes them, so reordering only one
     * side would swap brandName and languageDirection after unparcelling. writeString and
     * readString carry null, so unset fields come back null.
     */
    protected Brand(Parcel in) {
        brandName = in.readString();
        languageDirection = in.readString();
    }

    /**
     * The Android framework calls this to rebuild Brand instances and arrays from a Parcel, and it
     * delegates to the protected constructor.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    public String getBrandName() {
        return brandName;
    }

    public String getLanguageDirection() {
        return languageDirection;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLanguageDirection(String languageDirection) {
        this.languageDirection = languageDirection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(languageDirection);
    }
}
