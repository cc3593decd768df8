/*
 * Holds a saved-payment-options response: a list of PayOptList entries plus the customer id and
 * error code/description from the server. Gson fills it from JSON. Both classes also implement
 * Parcelable, so they can be passed in a Parcel and rebuilt by their CREATOR. Their write and read
 * methods must handle fields in the same order. Both classes also implement Serializable, so
 * serialVersionUID must stay fixed for earlier serialized forms to load.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SavedCardsList implements Serializable, Parcelable {
    /**
     * Changing this value makes Java deserialization reject instances serialized before the
     * change.
     */
    private static final long serialVersionUID = 5010841333010531240L;
    /**
     * Android uses this to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Creator<SavedCardsList> CREATOR = new Creator<SavedCardsList>() {
        @Override
        public SavedCardsList createFromParcel(Parcel in) {
            return new SavedCardsList(in);
        }

        @Override
        public SavedCardsList[] newArray(int size) {
            return new SavedCardsList[size];
        }
    };
    @SerializedName("pay_Opt_List")
    @Expose
    public List<PayOptList> payOptList = null;
    @SerializedName("error_desc")
    @Expose
    public String errorDesc;
    @SerializedName("customer_id")
    @Expose
    public String customerId;
    @SerializedName("error_code")
    @Expose
    public String errorCode;

    /**
     * Reads in exactly the order writeToParcel writes: list, errorDesc, customerId, errorCode.
     * Reordering either method alone shifts every later field.
     */
    protected SavedCardsList(Parcel in) {
        // Uses PayOptList's class loader so the list elements, written one by one by writeList,
        // can be rebuilt as PayOptList objects.
        payOptList = in.readArrayList(PayOptList.class.getClassLoader());
        // readValue paired with writeValue keeps a null string as null, since writeValue records a
        // null marker.
        errorDesc = (String) in.readValue(String.class.getClassLoader());
        customerId = (String) in.readValue(String.class.getClassLoader());
        errorCode = (String) in.readValue(String.class.getClassLoader());
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public List<PayOptList> getPayOptList() {
        return payOptList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList writes a size followed by each element through writeValue; a null list is
        // recorded as null and read back as null.
        dest.writeList(payOptList);
        dest.writeValue(errorDesc);
        dest.writeValue(customerId);
        dest.writeValue(errorCode);
    }

    /**
     * No-arg constructor for Gson and callers building an instance directly.
     */
    public SavedCardsList() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * A static nested class, so instances hold no reference to an enclosing SavedCardsList.
     * It can be created on its own.
     */
    public static class PayOptList implements Serializable, Parcelable {
        /**
         * Kept separate from the outer class's id; changing it breaks loading of earlier
         * serialized PayOptList objects.
         */
        private static final long serialVersionUID = -6918042689241378474L;
        public static final Creator<PayOptList> CREATOR = new Creator<PayOptList>() {
            @Override
            public PayOptList createFromParcel(Parcel in) {
                return new PayOptList(in);
            }

            @Override
            public PayOptList[] newArray(int size) {
                return new PayOptList[size];
            }
        };
        @SerializedName("customer_card_id")
        @Expose
        public String customerCardId;
        @SerializedName("customer_card_label")
        @Expose
        public String customerCardLabel;
        @SerializedName("customer_payopt_type")
        @Expose
        public String customerPayoptType;
        @SerializedName("customer_card_type")
        @Expose
        public String customerCardType;
        @SerializedName("customer_card_name")
        @Expose
        public String customerCardName;
        @SerializedName("customer_card_no")
        @Expose
        public String customerCardNo;
        @SerializedName("customer_email")
        @Expose
        public String customerEmail;
        @SerializedName("customer_phone_number")
        @Expose
        public String customerPhoneNumber;

        /**
         * Field order here must match writeToParcel below exactly, starting at customerCardId and
         * ending at customerPhoneNumber.
         */
        protected PayOptList(Parcel in) {
            customerCardId = (String) in.readValue(String.class.getClassLoader());
            customerCardLabel = (String) in.readValue(String.class.getClassLoader());
            customerPayoptType = (String) in.readValue(String.class.getClassLoader());
            customerCardType = (String) in.readValue(String.class.getClassLoader());
            customerCardName = (String) in.readValue(String.class.getClassLoader());
            customerCardNo = (String) in.readValue(String.class.getClassLoader());
            customerEmail = (String) in.readValue(String.class.getClassLoader());
            customerPhoneNumber = (String) in.readValue(String.class.getClassLoader());
        }

        public String getCustomerCardId() {
            return customerCardId;
        }

        public String getCustomerCardLabel() {
            return customerCardLabel;
        }

        public String getCustomerCardName() {
            return customerCardName;
        }

        public String getCustomerCardNo() {
            return customerCardNo;
        }

        public String getCustomerCardType() {
            return customerCardType;
        }

        public String getCustomerEmail() {
            return customerEmail;
        }

        public String getCustomerPayoptType() {
            return customerPayoptType;
        }

        public String getCustomerPhoneNumber() {
            return customerPhoneNumber;
        }

        /**
         * No-arg constructor used when Gson or code creates an entry outside a Parcel.
         */
        public PayOptList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all eight strings with writeValue so nulls survive the round trip. A new
            // field needs a matching read at the same position in the Parcel constructor.
            dest.writeValue(customerCardId);
            dest.writeValue(customerCardLabel);
            dest.writeValue(customerPayoptType);
            dest.writeValue(customerCardType);
            dest.writeValue(customerCardName);
            dest.writeValue(customerCardNo);
            dest.writeValue(customerEmail);
            dest.writeValue(customerPhoneNumber);
        }
    }

}
