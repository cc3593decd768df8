/*
 * Holds the result of deleting a saved card: customer and card ids, a deletion status, and an
 * error code with its description, parsed by Gson from snake_case JSON keys. It can travel both as
 * a Java Serializable and as an Android Parcelable. The Parcel form writes and reads the five
 * fields with writeValue and readValue in one fixed order.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteCardResponse implements Serializable, Parcelable {
    /**
     * Fixed version id for Java serialisation; changing it makes instances serialised earlier fail
     * to deserialise.
     */
    private final static long serialVersionUID = -3003315174873192640L;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_card_id")
    @Expose
    private String customerCardId;
    @SerializedName("error_code")
    @Expose
    private String errorCode;
    @SerializedName("error_desc")
    @Expose
    private String errorDesc;
    @SerializedName("deletion_status")
    @Expose
    private Integer deletionStatus;

    /**
     * Reads in the order writeToParcel writes: customerId, customerCardId, errorDesc,
     * deletionStatus, errorCode. That order differs from the field declaration order, so both
     * methods must be changed together. readValue restores nulls because writeValue records a type
     * tag for each value.
     */
    protected DeleteCardResponse(Parcel in) {
        customerId = (String) in.readValue(String.class.getClassLoader());
        customerCardId = (String) in.readValue(String.class.getClassLoader());
        errorDesc = (String) in.readValue(String.class.getClassLoader());
        deletionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        errorCode = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Public no-arg constructor used when code creates an empty instance directly, and available
     * to Gson.
     */
    public DeleteCardResponse() {
    }

    public static final Creator<DeleteCardResponse> CREATOR = new Creator<DeleteCardResponse>() {
        @Override
        public DeleteCardResponse createFromParcel(Parcel in) {
            return new DeleteCardResponse(in);
        }

        @Override
        public DeleteCardResponse[] newArray(int size) {
            return new DeleteCardResponse[size];
        }
    };

    public String getCustomerCardId() {
        return customerCardId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Integer getDeletionStatus() {
        return deletionStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeletionStatus(Integer deletionStatus) {
        this.deletionStatus = deletionStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(customerCardId);
        dest.writeValue(errorDesc);
        dest.writeValue(deletionStatus);
        dest.writeValue(errorCode);
    }
}
