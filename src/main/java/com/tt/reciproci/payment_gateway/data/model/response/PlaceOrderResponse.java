/*
 * Holds the result of placing an order, as read by Gson: a transaction id, a bill amount, a
 * message and a timestamp. It is also a Parcelable whose write and read methods must keep the same
 * field order.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse implements Parcelable {

    /**
     * The numeric fields are primitive longs, so a JSON key that is absent leaves 0 rather than
     * null. Gson builds the object through the no-argument constructor and then sets only the keys
     * it finds.
     */
    @SerializedName("txnOid")
    @Expose
    private long txnOid;
    @SerializedName("billAmount")
    @Expose
    private long billAmount;

    public long getBillAmount() {
        return billAmount;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTxnOid() {
        return txnOid;
    }

    public void setBillAmount(long billAmount) {
        this.billAmount = billAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    public PlaceOrderResponse(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(txnOid);
        dest.writeLong(billAmount);
        dest.writeLong(timestamp);
        dest.writeString(message);

    }
    /**
     * Mirrors writeToParcel: three longs, then the string. readString returns null when
     * writeString was given null, so a missing message survives the round trip.
     */
    protected PlaceOrderResponse(Parcel in){
        txnOid = in.readLong();
        billAmount = in.readLong();
        timestamp = in.readLong();
        message = in.readString();
    }
    public static final Parcelable.Creator<PlaceOrderResponse> CREATOR = new Parcelable.Creator<PlaceOrderResponse>() {

        @Override
        public PlaceOrderResponse createFromParcel(Parcel source) {
            return new PlaceOrderResponse(source);
        }

        @Override
        public PlaceOrderResponse[] newArray(int size) {
            return new PlaceOrderResponse[size];
        }

    };
}
