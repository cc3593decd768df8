package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Dietary label (e.g. vegan) with a display name and an image path. Both are kept as plain strings.
 */
public class ProductDieatry implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imgPath")
    private String imgPath;

    public ProductDieatry(String name, String imgPath) {
        this.name = name;
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name first, then imgPath. The Parcel constructor reads them back in that same order,
     * so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.imgPath);
    }

    /**
     * A null string written by writeString comes back as null here.
     */
    protected ProductDieatry(Parcel in) {
        this.name = in.readString();
        this.imgPath = in.readString();
    }

    public static final Creator<ProductDieatry> CREATOR = new Creator<ProductDieatry>() {
        @Override
        public ProductDieatry createFromParcel(Parcel source) {
            return new ProductDieatry(source);
        }

        @Override
        public ProductDieatry[] newArray(int size) {
            return new ProductDieatry[size];
        }
    };
}
