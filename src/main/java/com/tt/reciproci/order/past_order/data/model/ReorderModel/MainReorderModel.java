/*
 * Top-level reorder response that Gson fills from JSON and that also implements Parcelable, so an
 * instance can be passed between Android components. Only the scalar fields travel through the
 * Parcel. writeToParcel and the Parcel constructor must handle them in the same order with the
 * same null markers, because a Parcel holds no field names. The ShoppingCartItem and Product lists
 * and the BillDetails object are not written, so an instance rebuilt from a Parcel has them null
 * even if the original had them.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainReorderModel implements Parcelable
{
    @SerializedName("shoppingCartItems")
    @Expose
    private List<ShoppingCartItem> shoppingCartItems = null;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    @SerializedName("billDetails")
    @Expose
    private BillDetails billDetails;
    @SerializedName("shoppingCartOid")
    @Expose
    private Integer shoppingCartOid;
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    @SerializedName("noOfLineItems")
    @Expose
    private Integer noOfLineItems;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("deliveryAvailable")
    @Expose
    private Boolean deliveryAvailable;
    @SerializedName("pickupAvailable")
    @Expose
    private Boolean pickupAvailable;
    @SerializedName("cartStatus")
    @Expose
    private String cartStatus;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("isGlobalDelivery")
    @Expose
    private Boolean isGlobalDelivery;
    @SerializedName("deliveryErrorMessage")
    @Expose
    private String deliveryErrorMessage;

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. Each Integer is a presence
     * byte (0 means null) followed by the int; each Boolean is a single byte; strings come through
     * readString, which returns null where null was written.
     */
    protected MainReorderModel(Parcel in) {
        if (in.readByte() == 0) {
            shoppingCartOid = null;
        } else {
            shoppingCartOid = in.readInt();
        }
        if (in.readByte() == 0) {
            storeOid = null;
        } else {
            storeOid = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfLineItems = null;
        } else {
            noOfLineItems = in.readInt();
        }
        currencyCode = in.readString();
        // A Boolean byte of 0 decodes to null, and any other value decodes to whether it equals 1.
        // For example, a stored false is written as 2; read here it is neither 0 nor 1, so it
        // becomes Boolean.FALSE.
        byte tmpDeliveryAvailable = in.readByte();
        deliveryAvailable = tmpDeliveryAvailable == 0 ? null : tmpDeliveryAvailable == 1;
        byte tmpPickupAvailable = in.readByte();
        pickupAvailable = tmpPickupAvailable == 0 ? null : tmpPickupAvailable == 1;
        cartStatus = in.readString();
        brandName = in.readString();
        message = in.readString();
        byte tmpIsGlobalDelivery = in.readByte();
        isGlobalDelivery = tmpIsGlobalDelivery == 0 ? null : tmpIsGlobalDelivery == 1;
        deliveryErrorMessage = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances, so
     * renaming it or changing its modifiers makes unparcelling this class fail.
     */
    public static final Creator<MainReorderModel> CREATOR = new Creator<MainReorderModel>() {
        @Override
        public MainReorderModel createFromParcel(Parcel in) {
            return new MainReorderModel(in);
        }

        @Override
        public MainReorderModel[] newArray(int size) {
            return new MainReorderModel[size];
        }
    };

    public BillDetails getBillDetails() {
        return billDetails;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCartStatus() {
        return cartStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getDeliveryAvailable() {
        return deliveryAvailable;
    }

    public String getDeliveryErrorMessage() {
        return deliveryErrorMessage;
    }

    public Boolean getGlobalDelivery() {
        return isGlobalDelivery;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNoOfLineItems() {
        return noOfLineItems;
    }

    public Boolean getPickupAvailable() {
        return pickupAvailable;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<ShoppingCartItem> getShoppingCartItems() {
        return shoppingCartItems;
    }

    public Integer getShoppingCartOid() {
        return shoppingCartOid;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public void setBillDetails(BillDetails billDetails) {
        this.billDetails = billDetails;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCartStatus(String cartStatus) {
        this.cartStatus = cartStatus;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDeliveryAvailable(Boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public void setDeliveryErrorMessage(String deliveryErrorMessage) {
        this.deliveryErrorMessage = deliveryErrorMessage;
    }

    public void setGlobalDelivery(Boolean globalDelivery) {
        isGlobalDelivery = globalDelivery;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoOfLineItems(Integer noOfLineItems) {
        this.noOfLineItems = noOfLineItems;
    }

    public void setPickupAvailable(Boolean pickupAvailable) {
        this.pickupAvailable = pickupAvailable;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setShoppingCartItems(List<ShoppingCartItem> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }

    public void setShoppingCartOid(Integer shoppingCartOid) {
        this.shoppingCartOid = shoppingCartOid;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors. Adding, removing or
     * reordering a write here without the same change there shifts every later read onto the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer gets a marker byte first, 0 for null or 1 for present, and the int follows
        // only when present. This lets null survive the round trip instead of turning into 0.
        if (shoppingCartOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shoppingCartOid);
        }
        if (storeOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeOid);
        }
        if (noOfLineItems == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfLineItems);
        }
        dest.writeString(currencyCode);
        // Each Boolean packs into one byte as 0 for null, 1 for true and 2 for false, so all three
        // states fit in a single byte.
        dest.writeByte((byte) (deliveryAvailable == null ? 0 : deliveryAvailable ? 1 : 2));
        dest.writeByte((byte) (pickupAvailable == null ? 0 : pickupAvailable ? 1 : 2));
        dest.writeString(cartStatus);
        dest.writeString(brandName);
        dest.writeString(message);
        dest.writeByte((byte) (isGlobalDelivery == null ? 0 : isGlobalDelivery ? 1 : 2));
        dest.writeString(deliveryErrorMessage);
    }
}
