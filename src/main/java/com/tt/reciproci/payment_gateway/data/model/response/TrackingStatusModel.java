/*
 * Holds one order-tracking step: a status text, its time as a string and whether it is the current
 * step, filled by Gson. It is passed between components as a Parcelable. The Parcel layout is
 * status, time, then a flag byte, and writeToParcel and the constructor must keep that order even
 * though the fields are declared in a different one.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stores the current/not-current flag; a missing "currentOrderStatus" in JSON leaves it false.
 */
public class TrackingStatusModel implements Parcelable {
    @SerializedName("currentOrderStatus")
    @Expose
    private boolean currentOrderStatus;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("orderTime")
    @Expose
    private String orderTime;

    /**
     * Reads orderStatus and orderTime before the boolean to mirror writeToParcel, not the
     * declaration order of the fields.
     */
    protected TrackingStatusModel(Parcel in) {
        orderStatus = in.readString();
        orderTime = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        currentOrderStatus = in.readByte() != 0;
    }

    public static final Creator<TrackingStatusModel> CREATOR = new Creator<TrackingStatusModel>() {
        @Override
        public TrackingStatusModel createFromParcel(Parcel in) {
            return new TrackingStatusModel(in);
        }

        @Override
        public TrackingStatusModel[] newArray(int size) {
            return new TrackingStatusModel[size];
        }
    };

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public boolean isCurrentOrderStatus() {
        return currentOrderStatus;
    }

    public void setCurrentOrderStatus(boolean currentOrderStatus) {
        this.currentOrderStatus = currentOrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderStatus);
        dest.writeString(orderTime);
        // A Parcel has no plain boolean write here, so true is stored as 1 and false as 0.
        dest.writeByte((byte) (currentOrderStatus ? 1 : 0));
    }
}
