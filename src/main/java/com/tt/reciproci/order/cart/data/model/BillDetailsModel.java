/*
 * Holds the bill for a cart or order as Gson maps it from JSON, and lets it move between Android
 * components as a Parcelable. Amounts are boxed Doubles so that a missing JSON field stays null,
 * and the Parcel format keeps that null by writing a presence byte before each amount. The Parcel
 * constructor and writeToParcel must walk the fields in the same order with the same encodings. A
 * field added to one must be added at the same spot in the other, or every later read shifts. Only
 * getBillAmount changes the value it returns; the other accessors pass fields through.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.util.List;

public class BillDetailsModel implements Parcelable {

    @Expose
    @SerializedName("totalTax")
    private Double totalTax;
    @Expose
    @SerializedName("deliveryCharge")
    private Double deliveryCharge;
    @Expose
    @SerializedName("totalPrice")
    private Double totalPrice;
    @Expose
    @SerializedName("grossPrice")
    private Double grossPrice;
    @Expose
    @SerializedName("subTotalPrice")
    private Double subTotalPrice;
    @Expose
    @SerializedName("totalDiscountPrice")
    private Double totalDiscountPrice;
    /**
     * This is a primitive, so when the JSON omits it the value stays 0 rather than null. It is
     * parcelled as a bare int with no presence byte.
     */
    @Expose
    @SerializedName("txnOid")
    private int txnOid;
    @Expose
    @SerializedName("billAmount")
    private Double billAmount;
    @Expose
    @SerializedName("timestamp")
    private Double timestamp;
    @Expose
    @SerializedName("message")
    private String message; private Double remainingBalanceToPay;
    /**
     * Each read passes the stored value through AppUtils.roundTo with 2. The setter and
     * writeToParcel use the raw field, so the Parcel carries the value as it was before that call.
     */
    public Double getBillAmount() {

        return AppUtils.roundTo(billAmount, 2);
    }

    @Expose
    @SerializedName("customerWallet")
    private List<CustomerWalletModel> customerWalletModel = null;
    @Expose
    @SerializedName("totalPackageCost")
    private Double totalPackageCost;
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("txnId")
    private String txnId;
    @Expose
    @SerializedName("productInfo")
    private String productInfo;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("firstname")
    private String firstName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    private Boolean isPgOnly;
    @Expose
    @SerializedName("timountInMin")
    private String timountInMin;

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getGrossPrice() {
        return grossPrice;
    }

    public void setGrossPrice(Double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public Double getSubTotalPrice() {
        return subTotalPrice;
    }

    public void setSubTotalPrice(Double subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }

    public Double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(Double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public int getTxnOid() {
        return txnOid;
    }

    public void setTxnOid(int txnOid) {
        this.txnOid = txnOid;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public Double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Double timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CustomerWalletModel> getCustomerWalletModel() {
        return customerWalletModel;
    }

    public void setCustomerWalletModel(List<CustomerWalletModel> customerWalletModel) {
        this.customerWalletModel = customerWalletModel;
    }

    public Double getTotalPackageCost() {
        return totalPackageCost;
    }

    public void setTotalPackageCost(Double totalPackageCost) {
        this.totalPackageCost = totalPackageCost;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    public BillDetailsModel() {
    }

    /**
     * Rebuilds the object from a Parcel in exactly the order writeToParcel used. Reading one field
     * out of order shifts every value after it.
     */
    protected BillDetailsModel(Parcel in) {
        // Each nullable Double starts with a byte: 0 means null and no double follows, 1 means a
        // double follows. For a totalTax of 5.5 the Parcel holds 1 then 5.5, and for null it holds
        // only 0.
        if (in.readByte() == 0) {
            totalTax = null;
        } else {
            totalTax = in.readDouble();
        }
        if (in.readByte() == 0) {
            deliveryCharge = null;
        } else {
            deliveryCharge = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            grossPrice = null;
        } else {
            grossPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            subTotalPrice = null;
        } else {
            subTotalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalDiscountPrice = null;
        } else {
            totalDiscountPrice = in.readDouble();
        }
        // No presence byte here, to match the bare writeInt on the write side.
        txnOid = in.readInt();
        if (in.readByte() == 0) {
            billAmount = null;
        } else {
            billAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            timestamp = null;
        } else {
            timestamp = in.readDouble();
        }
        // readString gives back null where writeString was given null, so the String fields need
        // no presence byte.
        message = in.readString();

        customerWalletModel = in.createTypedArrayList(CustomerWalletModel.CREATOR);

        if (in.readByte() == 0) {
            totalPackageCost = null;
        } else {
            totalPackageCost = in.readDouble();
        }
        hash = in.readString();
        txnId = in.readString();
        productInfo = in.readString();
        currency = in.readString();
        firstName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        // Read after phoneNumber rather than in declaration order, because that is where
        // writeToParcel puts it.
        if (in.readByte() == 0) {
            remainingBalanceToPay = null;
        } else {
            remainingBalanceToPay = in.readDouble();
        }

        byte tmpIsPgOnly = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // 2, gives false.
        isPgOnly = tmpIsPgOnly == 0 ? null : tmpIsPgOnly == 1;
        timountInMin = in.readString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. The flags argument is not
     * used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (totalTax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalTax);
        }
        if (deliveryCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deliveryCharge);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPrice);
        }
        if (grossPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(grossPrice);
        }
        if (subTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(subTotalPrice);
        }
        if (totalDiscountPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalDiscountPrice);
        }
        dest.writeInt(txnOid);
        if (billAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(billAmount);
        }
        if (timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(timestamp);
        }
        dest.writeString(message);
        dest.writeTypedList(customerWalletModel);
        if (totalPackageCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPackageCost);
        }
        dest.writeString(hash);
        dest.writeString(txnId);
        dest.writeString(productInfo);
        dest.writeString(currency);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        if (remainingBalanceToPay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(remainingBalanceToPay);
        }
        // Encodes isPgOnly as 0 for null, 1 for true and 2 for false, so all three states survive.
        // For false the reader sees 2, which is not 1, and returns false.
        dest.writeByte((byte) (isPgOnly == null ? 0 : isPgOnly ? 1 : 2));
        dest.writeString(timountInMin);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a BillDetailsModel from a Parcel, and newArray
     * when it needs a typed array.
     */
    public static final Creator<BillDetailsModel> CREATOR = new Creator<BillDetailsModel>() {
        @Override
        public BillDetailsModel createFromParcel(Parcel in) {
            return new BillDetailsModel(in);
        }

        @Override
        public BillDetailsModel[] newArray(int size) {
            return new BillDetailsModel[size];
        }
    };

    public Double getRemainingBalanceToPay() {
        return remainingBalanceToPay;
    }

    public void setRemainingBalanceToPay(Double remainingBalanceToPay) {
        this.remainingBalanceToPay = remainingBalanceToPay;
    }


    /**
     * Returns the boxed value, so callers must handle null as well as true and false.
     */
    public Boolean getPgOnly() {
        return isPgOnly;
    }

    public void setPgOnly(Boolean pgOnly) {
        isPgOnly = pgOnly;
    }


    public String getTimountInMin() {
        return timountInMin;
    }

    public void setTimountInMin(String timountInMin) {
        this.timountInMin = timountInMin;
    }
}
