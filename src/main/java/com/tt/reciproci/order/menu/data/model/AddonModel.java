/*
 * Models one add-on of a menu item: Gson fills the fields marked @Expose from JSON, and the object
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same fields in the same order, putting a presence byte before each nullable number.
 * CREATOR calls that constructor when Android rebuilds the object. isSelected, quantity and
 * currencyCode carry no @Expose and are set through their setters, but they still go through the
 * parcel.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonModel implements Parcelable {

    /**
     * Android finds this public static field by name when unparcelling, so its name and type must
     * stay as they are.
     */
    public static final Creator<AddonModel> CREATOR = new Creator<AddonModel>() {
        @Override
        public AddonModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new AddonModel(source);
        }

        @Override
        public AddonModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AddonModel[size];
        }
    };
    public Integer getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(Integer taxRates) {
        this.taxRates = taxRates;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    /**
     * May return null if the JSON had no storePrice, so callers doing arithmetic need to check it
     * first.
     */
    public Double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(Double storePrice) {
        this.storePrice = storePrice;
    }

    /**
     * May return null when no quantity was set, since the field is boxed; unboxing it into an int
     * would then throw.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A 0 byte stands for null
     * with nothing after it, and any other byte means the number follows. For example,
     * shoppingCartItemOid 7 arrives as byte 1 then int 7, while a null addonOid is a single 0
     * byte; skipping or reordering one read would misread every field after it.
     */
    public AddonModel(Parcel in) {
        if (in.readByte() == 0) {
            addonOid = null;
        } else {
            addonOid = in.readInt();
        }
        if (in.readByte() == 0) {
            shoppingCartItemOid = null;
        } else {
            shoppingCartItemOid = in.readInt();
        }
        addonName = in.readString();
        if (in.readByte() == 0) {
            deliveryCharge = null;
        } else {
            deliveryCharge = in.readInt();
        }
        if (in.readByte() == 0) {
            packingCharge = null;
        } else {
            packingCharge = in.readInt();
        }
        addonImagePath = in.readString();
        skuCode = in.readString();
        if (in.readByte() == 0) {
            costPrice = null;
        } else {
            costPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            inventory = null;
        } else {
            inventory = in.readInt();
        }
        if (in.readByte() == 0) {
            minimumInventory = null;
        } else {
            minimumInventory = in.readInt();
        }
        if (in.readByte() == 0) {
            taxRates = null;
        } else {
            taxRates = in.readInt();
        }
        if (in.readByte() == 0) {
            weights = null;
        } else {
            weights = in.readInt();
        }
        addonColLabelOne = in.readString();
        addonColValueOne = in.readString();
        if (in.readByte() == 0) {
            displayPrice = null;
        } else {
            displayPrice = in.readDouble();
        }
        // isSelected is never null, so one byte holds it, and any nonzero value reads as true.
        isSelected = in.readByte() != 0;
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        // Strings need no presence byte, because readString returns null when null was written.
        currencyCode = in.readString();
        availableFrom = in.readString();
        availableTo = in.readString();
        status = in.readString();
        productType = in.readString();
        if (in.readByte() == 0) {
            storePrice = null;
        } else {
            storePrice = in.readDouble();
        }
        // variantName is the last field in both directions, so nothing is read past it.
        variantName = in.readString();
    }

    /**
     * Leaves numbers and strings null and isSelected false; Gson uses a no-arg constructor when
     * one is present.
     */
    public AddonModel() {
    }

    /**
     * Must mirror the Parcel constructor; a new field has to be added at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (addonOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addonOid);
        }
        if (shoppingCartItemOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shoppingCartItemOid);
        }
        dest.writeString(addonName);
        if (deliveryCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deliveryCharge);
        }
        if (packingCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(packingCharge);
        }
        dest.writeString(addonImagePath);
        dest.writeString(skuCode);
        if (costPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPrice);
        }
        if (inventory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(inventory);
        }
        if (minimumInventory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minimumInventory);
        }
        if (taxRates == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taxRates);
        }
        if (weights == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(weights);
        }
        dest.writeString(addonColLabelOne);
        dest.writeString(addonColValueOne);
        if (displayPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(displayPrice);
        }
        // Written as 1 or 0 with no presence byte, since a primitive boolean cannot be null.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        dest.writeString(currencyCode);
        dest.writeString(availableFrom);
        dest.writeString(availableTo);
        dest.writeString(status);
        dest.writeString(productType);
        // storePrice and displayPrice are written as doubles and every other number as an int,
        // following their Double and Integer types.
        if (storePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(storePrice);
        }
        dest.writeString(variantName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boxed number stays null when its JSON key is missing, which is why every one is guarded
     * in the parcel code.
     */
    @Expose
    @SerializedName("addonOid")
    private Integer addonOid;

    @Expose
    @SerializedName("shoppingCartItemOid")
    private Integer shoppingCartItemOid;

    @Expose
    @SerializedName("addonName")
    private String addonName;
    /**
     * Integer field: Gson accepts a whole JSON value such as 12.0 but fails the parse on 12.5, and
     * the same holds for every Integer field here.
     */
    @Expose
    @SerializedName("deliveryCharge")
    private Integer deliveryCharge;
    @Expose
    @SerializedName("packingCharge")
    private Integer packingCharge;
    @Expose
    @SerializedName("addonImagePath")
    private String addonImagePath;
    @Expose
    @SerializedName("skuCode")
    private String skuCode;
    @Expose
    @SerializedName("costPrice")
    private Integer costPrice;
    @Expose
    @SerializedName("inventory")
    private Integer inventory;
    @Expose
    @SerializedName("minimumInventory")
    private Integer minimumInventory;
    @Expose
    @SerializedName("taxRates")
    private Integer taxRates;
    @Expose
    @SerializedName("weights")
    private Integer weights;
    @Expose
    @SerializedName("addonColLabelOne")
    private String addonColLabelOne;
    @Expose
    @SerializedName("addonColValueOne")
    private String addonColValueOne;
    /**
     * Double, so fractional prices such as 12.5 parse here, unlike the Integer charges above.
     */
    @Expose
    @SerializedName("displayPrice")
    private Double displayPrice;
    @Ignore
    private boolean isSelected;
    /**
     * Nullable like the exposed numbers, so it too is parcelled behind a presence byte.
     */
    @Ignore
    private Integer quantity;
    /**
     * Parcelled as a plain string; writeString and readString carry null through unchanged.
     */
    @Ignore
    private String currencyCode;
    /**
     * availableFrom and availableTo are kept as the raw JSON strings; nothing here parses them
     * into times.
     */
    @Expose
    @SerializedName("availableFrom")
    private String availableFrom;
    @Expose
    @SerializedName("availableTo")
    private String availableTo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("productType")
    private String productType;
    @Expose
    @SerializedName("storePrice")
    private Double storePrice;
    @Expose
    @SerializedName("variantName")
    private String variantName;

    public String getAddonColLabelOne() {
        return addonColLabelOne;
    }

    public void setAddonColLabelOne(String addonColLabelOne) {
        this.addonColLabelOne = addonColLabelOne;
    }

    public String getAddonColValueOne() {
        return addonColValueOne;
    }

    public void setAddonColValueOne(String addonColValueOne) {
        this.addonColValueOne = addonColValueOne;
    }

    public String getAddonImagePath() {
        return addonImagePath;
    }

    public void setAddonImagePath(String addonImagePath) {
        this.addonImagePath = addonImagePath;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public Integer getAddonOid() {
        return addonOid;
    }

    public void setAddonOid(Integer addonOid) {
        this.addonOid = addonOid;
    }

    public Integer getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Integer costPrice) {
        this.costPrice = costPrice;
    }

    public Integer getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Integer deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getMinimumInventory() {
        return minimumInventory;
    }

    public void setMinimumInventory(Integer minimumInventory) {
        this.minimumInventory = minimumInventory;
    }

    public Integer getPackingCharge() {
        return packingCharge;
    }

    public void setPackingCharge(Integer packingCharge) {
        this.packingCharge = packingCharge;
    }

    public Integer getWeights() {
        return weights;
    }

    public void setWeights(Integer weights) {
        this.weights = weights;
    }

    public Double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(Double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Takes a plain boolean, so the selection can never be null, which matches its single-byte
     * parcel form.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
