/*
 * Carries per-variant selection limits, a maximum selection count and a maximum quantity, keyed by
 * sku code and variant id. Gson reads it from JSON, and it is passed through parcels. Its fields
 * are public as well as having accessors, so they can change without going through the setters.
 * Unlike the other Parcelable models here, it parcels with writeValue and readValue. Those calls
 * tag each value with its type, so null needs no separate presence byte.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VariantSelection implements Parcelable {
    @Expose
    @SerializedName("skuCode")
    public String skuCode;
    @Expose
    @SerializedName("variantOid")
    public Integer variantOid;
    @Expose
    @SerializedName("maxSelection")
    public Integer maxSelection;
    @Expose
    @SerializedName("maxQuantity")
    public Integer maxQuantity;

    public VariantSelection() {}

    /**
     * Reads the four values in writeToParcel's order. readValue returns null wherever null was
     * written, and the class loader argument lets it resolve the stored type.
     */
    protected VariantSelection(Parcel in) {
        skuCode = (String) in.readValue(String.class.getClassLoader());
        variantOid = (Integer) in.readValue(Integer.class.getClassLoader());
        maxSelection = (Integer) in.readValue(Integer.class.getClassLoader());
        maxQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Integer getMaxSelection() {
        return maxSelection;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public Integer getVariantOid() {
        return variantOid;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMaxSelection(Integer maxSelection) {
        this.maxSelection = maxSelection;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setVariantOid(Integer variantOid) {
        this.variantOid = variantOid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay skuCode, variantOid, maxSelection, maxQuantity to match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(skuCode);
        dest.writeValue(variantOid);
        dest.writeValue(maxSelection);
        dest.writeValue(maxQuantity);
    }

    /**
     * Android finds this CREATOR by its name at runtime, so it must remain public static final
     * even though nothing here references it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VariantSelection> CREATOR = new Parcelable.Creator<VariantSelection>() {
        @Override
        public VariantSelection createFromParcel(Parcel in) {
            return new VariantSelection(in);
        }

        @Override
        public VariantSelection[] newArray(int size) {
            return new VariantSelection[size];
        }
    };
}
