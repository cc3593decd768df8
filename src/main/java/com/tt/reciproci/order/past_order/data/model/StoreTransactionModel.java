/*
 * Holds the store an order was placed at; Gson maps it from JSON, and PastOrderModel nests it and
 * parcels it through writeParcelable. Its Parcel layout differs from its declaration order:
 * storeOid goes first behind a presence byte, then storeId, storeName, languageDirection and
 * address as strings. There is no no-arg constructor, so instances are built from a Parcel or by
 * JSON deserialization rather than with a plain new.
 */
package com.tt.reciproci.order.past_order.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreTransactionModel implements Parcelable {
    @Expose
    @SerializedName("storeId")
    private String storeId;
    @Expose
    @SerializedName("storeName")
    private String storeName;
    /**
     * Boxed, so a store without this id in the JSON keeps null. It must be checked before being
     * passed to getStoreDetail, which takes a primitive int.
     */
    @Expose
    @SerializedName("storeOid")
    private Integer storeOid;
    @Expose
    @SerializedName("languageDirection")
    private String languageDirection;
    @Expose
    @SerializedName("address")
    private String address;

    protected StoreTransactionModel(Parcel in) {
        // A 0 byte means storeOid was null and the strings follow at once; a 1 byte means an int
        // comes first. For example, storeOid 17 arrives as 1 then 17.
        if (in.readByte() == 0) {
            storeOid = null;
        } else {
            storeOid = in.readInt();
        }
        storeId = in.readString();
        storeName = in.readString();
        languageDirection = in.readString();
        address = in.readString();
    }

    public static final Creator<StoreTransactionModel> CREATOR = new Creator<StoreTransactionModel>() {
        @Override
        public StoreTransactionModel createFromParcel(Parcel in) {
            return new StoreTransactionModel(in);
        }

        @Override
        public StoreTransactionModel[] newArray(int size) {
            return new StoreTransactionModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getLanguageDirection() {
        return languageDirection;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLanguageDirection(String languageDirection) {
        this.languageDirection = languageDirection;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor's read order: the marker and storeOid first, then the four
        // strings in the same sequence.
        if (storeOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeOid);
        }
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(languageDirection);
        dest.writeString(address);
    }
}
