/*
 * The request body for adding items to a cart: a store id and its line items, which Gson
 * serialises and which can also be passed between components as a Parcelable.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartItem implements Parcelable
{

    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    @SerializedName("lineItems")
    @Expose
    private List<LineItem> lineItems = null;
    public final static Parcelable.Creator<CartItem> CREATOR = new Creator<CartItem>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        public CartItem[] newArray(int size) {
            return (new CartItem[size]);
        }

    }
            ;

    /**
     * Reads storeOid with readValue, which keeps a written null as null. It must read in the same
     * order writeToParcel writes.
     */
    protected CartItem(Parcel in) {
        this.storeOid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so one is needed before reading
        this.lineItems = new ArrayList<>();
        // The LineItem class loader lets readList rebuild each element. A list written as null
        // comes back here as an empty list, not as null.
        in.readList(this.lineItems, (com.tt.reciproci.order.cart.data.model.LineItem.class.getClassLoader()));
    }

    public CartItem() {
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(storeOid);
        // writeList stores each element through writeValue, so each LineItem must be a type that
        // Parcel can write, such as a Parcelable.
        dest.writeList(lineItems);
    }

    public int describeContents() {
        return 0;
    }

}
