/*
 * Brand summary (oid, name, image URL) that Gson fills from JSON and that Android can move through
 * a Parcel. writeToParcel writes the three fields with writeValue in a fixed order. The Parcel
 * constructor reads them back with readValue in that same order, so null values survive the round
 * trip. CREATOR is the static factory Android uses to rebuild single instances and arrays.
 */
package com.lanvilor.clubapparel.brand.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandsModel implements Parcelable{

    @SerializedName("brandOid")
    @Expose
    public Integer brandOid;
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("brandImageUrl")
    @Expose
    public String brandImageUrl;

    public BrandsModel() {
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }

    /**
     * Must read in exactly the order writeToParcel wrote: oid, name, then image URL. A new field
     * must be added at the same position in both methods, or later values shift into the wrong
     * fields.
     */
    protected BrandsModel(Parcel in) {
        brandOid = (Integer) in.readValue(Integer.class.getClassLoader());
        brandName = (String) in.readValue(String.class.getClassLoader());
        brandImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrandsModel> CREATOR = new Creator<BrandsModel>() {
        @Override
        public BrandsModel createFromParcel(Parcel in) {
            return new BrandsModel(in);
        }

        @Override
        public BrandsModel[] newArray(int size) {
            return new BrandsModel[size];
        }
    };

    /**
     * Returns zero because the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(brandOid);
        dest.writeValue(brandName);
        dest.writeValue(brandImageUrl);
    }
}
