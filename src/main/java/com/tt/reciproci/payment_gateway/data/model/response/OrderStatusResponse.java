/*
 * Holds an order status with a transaction id, an error code and an error description, parsed by
 * Gson from snake_case keys and passed between Android components as a Parcelable.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatusResponse implements Parcelable {
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("transaction_id")
    @Expose
    private String txnId;
    @SerializedName("error_desc")
    @Expose
    private String errorDesc;
    @SerializedName("error_code")
    @Expose
    private String errorCode;

    /**
     * Reads orderStatus, txnId, errorDesc and errorCode in the same order writeToParcel writes
     * them. readString and writeString carry nulls, so unset fields stay null after the round
     * trip.
     */
    protected OrderStatusResponse(Parcel in) {
        orderStatus = in.readString();
        txnId = in.readString();
        errorDesc = in.readString();
        errorCode = in.readString();
    }

    /**
     * The Android framework calls this to rebuild instances and arrays from a Parcel, and it
     * delegates to the protected constructor.
     */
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

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must be written and
        // read at the same position in both methods.
        dest.writeString(orderStatus);
        dest.writeString(txnId);
        dest.writeString(errorDesc);
        dest.writeString(errorCode);
    }
}
