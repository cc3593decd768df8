/*
 * Holds an order's status, error description, error code and transaction id, read from snake_case
 * JSON keys, and carries them across a Parcel as four strings in a fixed order.
 */
package com.rp.giftcard.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusResponse implements Parcelable {

    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("error_desc")
    @Expose
    private String errorDesc;
    /**
     * The JSON key transaction_id is stored in txnId.
     */
    @SerializedName("transaction_id")
    @Expose
    private String txnId;
    @SerializedName("error_code")
    @Expose
    private String errorCode;

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public static final Creator<OrderStatusResponse> CREATOR = new Creator<OrderStatusResponse>() {
        @Override
        public OrderStatusResponse createFromParcel(Parcel in) {
            return new OrderStatusResponse(in);
        }

        @Override
        public OrderStatusResponse[] newArray(int size) {
            return new OrderStatusResponse[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them. That order differs from the
     * field declarations, with txnId second, so a change to either method needs the same change in
     * the other.
     */
    protected OrderStatusResponse(Parcel in) {
        orderStatus = in.readString();
        txnId = in.readString();
        errorDesc = in.readString();
        errorCode = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(orderStatus);
        dest.writeString(txnId);
        dest.writeString(errorDesc);
        dest.writeString(errorCode);

    }
}
