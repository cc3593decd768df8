/*
 * Holds one purchasable variant of a product as Gson reads it from JSON, and moves it between
 * Android components as a Parcelable. Gson fills the exposed fields through the no-argument
 * constructor. The Parcel constructor and writeToParcel are a matching pair that must read and
 * write the same fields in the same order. Each nullable number travels with a leading presence
 * byte. The double getters turn a missing value into 0, so callers can do arithmetic without null
 * checks. The selection flag has no @Expose or @SerializedName, but the parcel carries it.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductVariant implements Parcelable {
    @Expose
    @SerializedName("variantOid")
    private Integer variantOid;
    @Expose
    @SerializedName("variantName")
    private String variantName;
    @Expose
    @SerializedName("skuCode")
    private String skuCode;
    @Expose
    @SerializedName("displayPrice")
    private Double displayPrice;
    @Expose
    @SerializedName("costPrice")
    private Double costPrice;
    @Expose
    @SerializedName("inverntory")
    private Double inverntory;
    @Expose
    @SerializedName("minimumInverntory")
    private Double minimumInverntory;
    @Expose
    @SerializedName("taxRate")
    private Double taxRate;
    @Expose
    @SerializedName("weight")
    private Double weight;
    @Expose
    @SerializedName("storePrice")
    private Double storePrice;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Read from the JSON key productVariantImage even though the Java field is imgpath.
     */
    @Expose
    @SerializedName("productVariantImage")
    private String imgpath;

    @Ignore
  private   boolean isSelected;

    /**
     * Needed by Gson and by code that builds a variant by hand; every field starts null or false.
     */
    public ProductVariant() {}

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable number is preceded
     * by a byte: 0 means the field was null and no value follows, and anything else means an int
     * or double follows. For example, variantOid 7 arrives as byte 1 then int 7, while a null id
     * is a single 0 byte. Skipping or reordering any read shifts every later field.
     */
    public ProductVariant(Parcel in) {
        if (in.readByte() == 0) {
            variantOid = null;
        } else {
            variantOid = in.readInt();
        }
        variantName = in.readString();
        skuCode = in.readString();
        if (in.readByte() == 0) {
            displayPrice = null;
        } else {
            displayPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            costPrice = null;
        } else {
            costPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            inverntory = null;
        } else {
            inverntory = in.readDouble();
        }
        if (in.readByte() == 0) {
            minimumInverntory = null;
        } else {
            minimumInverntory = in.readDouble();
        }
        if (in.readByte() == 0) {
            taxRate = null;
        } else {
            taxRate = in.readDouble();
        }
        if (in.readByte() == 0) {
            weight = null;
        } else {
            weight = in.readDouble();
        }
        if (in.readByte() == 0) {
            storePrice = null;
        } else {
            storePrice = in.readDouble();
        }
        currencyCode = in.readString();
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        // isSelected is read before imgpath, the reverse of their declaration order, and both
        // sides must keep that order.
        isSelected = in.readByte() != 0;
        imgpath = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances; newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel in) {
            return new ProductVariant(in);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };

    /**
     * A null cost unboxes to 0, so callers cannot tell a missing cost from a real cost of 0. The
     * other double getters follow the same rule.
     */
    public double getCostPrice() {
        return costPrice == null ? 0 : costPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getDisplayPrice() {
        return displayPrice == null ? 0 : displayPrice;
    }

    public String getImgpath() {
        return imgpath;
    }

    public double getInverntory() {
        return inverntory == null ? 0 : inverntory;
    }

    public double getMinimumInverntory() {
        return minimumInverntory == null ? 0 : minimumInverntory;
    }

    /**
     * Unlike the double getters, quantity and variantOid come back as raw Integers and may be
     * null.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public double getStorePrice() {
        return storePrice == null ? 0 : storePrice;
    }

    public double getTaxRate() {
        return taxRate == null ? 0 : taxRate;
    }

    public String getVariantName() {
        return variantName;
    }

    public Integer getVariantOid() {
        return variantOid;
    }

    public double getWeight() {
        return weight == null ? 0 : weight;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * These setters take a primitive double, so a price or measure cannot be reset to null through
     * them.
     */
    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setInverntory(double inverntory) {
        this.inverntory = inverntory;
    }

    public void setMinimumInverntory(double minimumInverntory) {
        this.minimumInverntory = minimumInverntory;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setVariantOid(Integer variantOid) {
        this.variantOid = variantOid;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field, so a new field must go in at the same
     * position on both sides. Each nullable Integer or Double is preceded by 1 when present and 0
     * when null; a null taxRate, for example, writes just 0, and the reader sets taxRate back to
     * null. Strings go through writeString, which accepts null directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (variantOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantOid);
        }
        dest.writeString(variantName);
        dest.writeString(skuCode);
        if (displayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(displayPrice);
        }
        if (costPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(costPrice);
        }
        if (inverntory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inverntory);
        }
        if (minimumInverntory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(minimumInverntory);
        }
        if (taxRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(taxRate);
        }
        if (weight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(weight);
        }
        if (storePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(storePrice);
        }
        dest.writeString(currencyCode);
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(imgpath);
    }
}
