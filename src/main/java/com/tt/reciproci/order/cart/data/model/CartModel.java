/*
 * Describes a shopping cart as the server returns it, with its store, availability flags, status,
 * currency, bill and items, and carries it between Android components as a Parcelable. Gson fills
 * the annotated fields from JSON; couponCode and isCouponApplied have no annotations. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. Nullable numbers and
 * booleans go through writeValue and readValue so that null survives. The nested bill and item
 * list are parcelled through their own CREATORs.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartModel implements Parcelable {

    /**
     * The JSON key shoppingCartOid maps to a field named shoppingCartId, and the getter and setter
     * use the field's name.
     */
    @Expose
    @SerializedName("shoppingCartOid")
    private Integer shoppingCartId;
    @Expose
    @SerializedName("storeOid")
    private Integer storeId;
    @Expose
    @SerializedName("deliveryAvailable")
    private Boolean deliveryAvailable;
    @Expose
    @SerializedName("pickupAvailable")
    private Boolean pickupAvailable;
    @Expose
    @SerializedName("noOfLineItems")
    private Integer noOfLineItems;
    @Expose
    @SerializedName("cartStatus")
    private String cartStatus;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("billDetails")
    private BillDetailsModel billDetailsModel;
    @Expose
    @SerializedName("brandName")
    private String brandName;
    @Expose
    @SerializedName("brandDeliveryTime")
    private String brandDeliveryTime;
    @SerializedName("addonsIndentifiedID")
    private String addonsIndentifiedID;
    @Expose
    @SerializedName("shoppingCartItems")
    private List<ShoppingCartItemModel> shoppingCartItemModels = null;


    private String couponCode;
    private Boolean isCouponApplied;

    public Integer getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(Integer shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Boolean getDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(Boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public Boolean getPickupAvailable() {
        return pickupAvailable;
    }

    public void setPickupAvailable(Boolean pickupAvailable) {
        this.pickupAvailable = pickupAvailable;
    }

    public Integer getNoOfLineItems() {
        return noOfLineItems;
    }

    public void setNoOfLineItems(Integer noOfLineItems) {
        this.noOfLineItems = noOfLineItems;
    }

    public String getCartStatus() {
        return cartStatus;
    }

    public void setCartStatus(String cartStatus) {
        this.cartStatus = cartStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<ShoppingCartItemModel> getShoppingCartItemModels() {
        return shoppingCartItemModels;
    }

    public void setShoppingCartItemModels(List<ShoppingCartItemModel> shoppingCartItemModels) {
        this.shoppingCartItemModels = shoppingCartItemModels;
    }

    public BillDetailsModel getBillDetailsModel() {
        return billDetailsModel;
    }

    public void setBillDetailsModel(BillDetailsModel billDetailsModel) {
        this.billDetailsModel = billDetailsModel;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Boolean getCouponApplied() {
        return isCouponApplied;
    }

    public void setCouponApplied(Boolean couponApplied) {
        isCouponApplied = couponApplied;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDeliveryTime() {
        return brandDeliveryTime;
    }

    public void setBrandDeliveryTime(String brandDeliveryTime) {
        this.brandDeliveryTime = brandDeliveryTime;
    }

    public CartModel() {
    }

    /**
     * Reads in the same order writeToParcel writes. readValue, given the boxed type's class
     * loader, returns null wherever null was written.
     */
    protected CartModel(Parcel in) {
        this.shoppingCartId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickupAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.noOfLineItems = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cartStatus = in.readString();
        this.currencyCode = in.readString();
        // readParcelable finds BillDetailsModel's CREATOR through its class loader, and a bill
        // written as null comes back null.
        this.billDetailsModel = in.readParcelable(BillDetailsModel.class.getClassLoader());
        this.shoppingCartItemModels = in.createTypedArrayList(ShoppingCartItemModel.CREATOR);
        // The coupon fields come after the item list, matching their place on the write side.
        couponCode = in.readString();
        isCouponApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        brandName = in.readString();
        brandDeliveryTime = in.readString();

    }

    public String getAddonsIndentifiedID() {
        return addonsIndentifiedID;
    }

    public void setAddonsIndentifiedID(String addonsIndentifiedID) {
        this.addonsIndentifiedID = addonsIndentifiedID;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shoppingCartId);
        dest.writeValue(storeId);
        dest.writeValue(deliveryAvailable);
        dest.writeValue(pickupAvailable);
        dest.writeValue(noOfLineItems);
        dest.writeString(cartStatus);
        dest.writeString(currencyCode);
        // Passes flags on to the nested bill, so it is written under the same flags as the cart.
        dest.writeParcelable(billDetailsModel, flags);
        dest.writeTypedList(shoppingCartItemModels);
        dest.writeString(couponCode);
        // writeValue stores the Boolean with a type tag, so null, true and false all survive the
        // trip.
        dest.writeValue(isCouponApplied);

        dest.writeString(brandName);
        dest.writeString(brandDeliveryTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild a CartModel, including its nested bill and items.
     */
    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel source) {
            return new CartModel(source);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };
}
