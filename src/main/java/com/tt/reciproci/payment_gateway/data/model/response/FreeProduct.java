/*
 * Describes a free product entry with a type, a quantity and an image, mapped by Gson and passed
 * between Android components as a Parcelable. Its layout matches EarnedStamps except that the
 * image comes from the freeProductImage key.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeProduct implements Parcelable {
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * JSON quantity is kept as a String. Unlike in EarnedStamps, the accessors are spelled
     * getPointValue and setPointValue with a capital V.
     */
    @SerializedName("quantity")
    @Expose
    private String pointvalue;
    @SerializedName("freeProductImage")
    @Expose
    private String image;

    /**
     * Reads type, then pointvalue, then image, matching writeToParcel.
     */
    protected FreeProduct(Parcel in) {
        type = in.readString();
        pointvalue = in.readString();
        image = in.readString();
    }

    public static final Creator<FreeProduct> CREATOR = new Creator<FreeProduct>() {
        @Override
        public FreeProduct createFromParcel(Parcel in) {
            return new FreeProduct(in);
        }

        @Override
        public FreeProduct[] newArray(int size) {
            return new FreeProduct[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getPointValue() {
        return pointvalue;
    }

    public String getType() {
        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPointValue(String pointvalue) {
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
