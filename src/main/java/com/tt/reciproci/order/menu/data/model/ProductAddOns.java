/*
 * Groups the add-ons of one product into two lists, plain addons and customizeAddons, both read
 * from JSON under those keys. The object crosses Android components as a Parcelable by writing
 * both lists as typed lists with their element CREATORs.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductAddOns implements Parcelable {
    /**
     * Starts as null, so a JSON object without the key leaves it null, not empty.
     */
    @Expose
    @SerializedName("addons")
    private List<AddonModel> addons = null;
    @Expose
    @SerializedName("customizeAddons")
    private List<CustomizeAddon> customizeAddons = null;
    public List<AddonModel> getAddons() {
        return addons;
    }

    public void setAddons(List<AddonModel> addons) {
        this.addons = addons;
    }

    public List<CustomizeAddon> getCustomizeAddons() {
        return customizeAddons;
    }

    public void setCustomizeAddons(List<CustomizeAddon> customizeAddons) {
        this.customizeAddons = customizeAddons;
    }

    public ProductAddOns() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1; the constructor below must read the two lists in
        // this same order.
        dest.writeTypedList(addons);
        dest.writeTypedList(customizeAddons);
    }

    protected ProductAddOns(Parcel in) {
        // createTypedArrayList returns null for a list written as null, so callers must handle
        // null.
        addons = in.createTypedArrayList(AddonModel.CREATOR);
        customizeAddons = in.createTypedArrayList(CustomizeAddon.CREATOR);
    }

    public static final Creator<ProductAddOns> CREATOR = new Creator<ProductAddOns>() {
        @Override
        public ProductAddOns createFromParcel(Parcel in) {
            return new ProductAddOns(in);
        }

        @Override
        public ProductAddOns[] newArray(int size) {
            return new ProductAddOns[size];
        }
    };
}
