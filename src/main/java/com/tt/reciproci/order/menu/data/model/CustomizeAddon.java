/*
 * Describes one customisation group for a menu item: a label, flags for multi-select, free-product
 * and mandatory choices, and lists of add-ons and variant selections, filled by Gson and passed
 * around as a Parcelable. The three flags are nullable Booleans and each is written as one byte so
 * that null survives a parcel round trip. Nested lists are written with writeTypedList and rebuilt
 * through the CREATOR of AddonModel and VariantSelection, so both of those types must be
 * Parcelable. The read order in the Parcel constructor mirrors the write order in writeToParcel
 * field by field.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizeAddon implements Parcelable {
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @Ignore
    private String currencyCode;
    @SerializedName("isMultiSelect")
    @Expose
    private Boolean isMultiSelect;
    @SerializedName("isFreeProduct")
    @Expose
    private Boolean isFreeProduct;
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    @SerializedName("addons")
    @Expose
    private List<AddonModel> addons = null;

    @SerializedName("variantSelection")
    @Expose
    private List<VariantSelection> variantSelection = null;


    // Nullable booleans are parcelled as a byte: 0 = null, 1 = true, 2 = false
    public CustomizeAddon(Parcel in) {
        this.labelName = in.readString();
        // Example: a false isMultiSelect was written as 2, so the byte is not 0 and 2 == 1 gives
        // false; a 1 gives true; a 0 gives null.
        byte multiSelectByte = in.readByte();
        this.isMultiSelect = multiSelectByte == 0 ? null : multiSelectByte == 1;
        // createTypedArrayList rebuilds each AddonModel through its CREATOR, and returns null when
        // a null list was written with writeTypedList.
        addons = in.createTypedArrayList(AddonModel.CREATOR);
        this.currencyCode = in.readString();
        // Read after currencyCode and before the free-product byte, matching the write sequence.
        variantSelection = in.createTypedArrayList(VariantSelection.CREATOR);
        byte freeProductByte = in.readByte();
        this.isFreeProduct = freeProductByte == 0 ? null : freeProductByte == 1;
        byte mandatoryByte = in.readByte();
        this.isMandatory = mandatoryByte == 0 ? null : mandatoryByte == 1;
    }


    /**
     * Lets Android rebuild CustomizeAddon instances and arrays from a Parcel.
     */
    public static final Creator<CustomizeAddon> CREATOR = new Creator<CustomizeAddon>() {
        @Override
        public CustomizeAddon createFromParcel(Parcel in) {
            return new CustomizeAddon(in);
        }

        @Override
        public CustomizeAddon[] newArray(int size) {
            return new CustomizeAddon[size];
        }
    };

    public List<AddonModel> getAddons() {
        return addons;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getIsFreeProduct() {
        return isFreeProduct;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public Boolean getIsMultiSelect() {
        return isMultiSelect;
    }

    public String getLabelName() {
        return labelName;
    }

    public List<VariantSelection> getVariantSelection() {
        return variantSelection;
    }

    public void setAddons(List<AddonModel> addons) {
        this.addons = addons;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIsFreeProduct(Boolean isFreeProduct) {
        this.isFreeProduct = isFreeProduct;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsMultiSelect(Boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setVariantSelection(List<VariantSelection> variantSelection) {
        this.variantSelection = variantSelection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(labelName);
        // Nested ternary: null maps to 0, true to 1, false to 2, the same code the constructor
        // decodes.
        parcel.writeByte((byte) (isMultiSelect == null ? 0 : isMultiSelect ? 1 : 2));
        parcel.writeTypedList(addons);
        parcel.writeString(currencyCode);
        parcel.writeTypedList(variantSelection);
        parcel.writeByte((byte) (isFreeProduct == null ? 0 : isFreeProduct ? 1 : 2));
        parcel.writeByte((byte) (isMandatory == null ? 0 : isMandatory ? 1 : 2));
    }
  /**
   * Empty constructor leaves all fields null, for Gson or callers that fill the object through
   * setters.
   */
  public  CustomizeAddon(){}
}
