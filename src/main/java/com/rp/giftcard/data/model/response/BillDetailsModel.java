/*
 * Holds one bill's money breakdown, customer contact details and gift-card details as Gson-mapped
 * fields, and lets the object travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor share one fixed field order. Nullable Doubles go out as a presence byte,
 * followed by the value only when it is present. Nullable Booleans go out as a single byte, while
 * Strings and the wallet list use Parcel's own null-aware writers. A field added to either method
 * has to go into the other at the same position.
 */
package com.rp.giftcard.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.snackbar.AmountFormatter;

import java.util.List;

public class BillDetailsModel implements Parcelable {

    /**
     * Every Double here is boxed, so a JSON key that is missing stays null rather than 0; that is
     * why each Double gets its own presence byte in the parcel.
     */
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("deliveryCharge")
    @Expose
    private Double deliveryCharge;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("grossPrice")
    @Expose
    private Double grossPrice;
    @SerializedName("subTotalPrice")
    @Expose
    private Double subTotalPrice;
    @SerializedName("totalDiscountPrice")
    @Expose
    private Double totalDiscountPrice;
    /**
     * This is a primitive int, so a missing JSON key leaves 0 after the no-arg constructor runs.
     * It is parceled with writeInt and no presence byte.
     */
    @SerializedName("txnOid")
    @Expose
    private int txnOid;
    @SerializedName("billAmount")
    @Expose
    private Double billAmount;
    @SerializedName("timestamp")
    @Expose
    private Double timestamp;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This stays null until JSON or setCustomerWalletModel fills it. A null list comes back as
     * null after a parcel round trip, because writeTypedList and createTypedArrayList both handle
     * the absent-list case.
     */
    @SerializedName("customerWallet")
    @Expose
    private List<CustomerWalletModel> customerWalletModel = null;
    @SerializedName("totalPackageCost")
    @Expose
    private Double totalPackageCost;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("productInfo")
    @Expose
    private String productInfo;
    @SerializedName("currency")
    @Expose
    private String currency;
    private Double walletAmount;

    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * A boxed Boolean has three states (null, true, false), and the parcel keeps all three in one
     * byte.
     */
    @Expose
    @SerializedName("isCod")
    private Boolean isCod;
    @Expose
    @SerializedName("timountInMin")
    private String timountInMin;
    @Expose
    @SerializedName("comboDiscountPrice")
    private Double comboDiscountPrice;
    @Expose
    @SerializedName("couponDiscountPrice")
    private Double couponDiscountPrice;

    @Expose
    @SerializedName("giftcardAmount")
    private Double giftcardAmount;

    @Expose
    @SerializedName("gcType")
    private String gcType;

    @Expose
    @SerializedName("giftCardTransactionType")
    private String giftCardTransactionType;
    @Expose
    @SerializedName("giftcardCurrency")
    private String giftcardCurrency;
    /**
     * This is primitive like txnOid: it defaults to 0 when JSON omits it and is parceled raw.
     */
    @Expose
    @SerializedName("giftcardId")
    private int giftcardId;
    @Expose
    @SerializedName("giftcardPurchaseId")
    private int giftcardPurchaseId;
    @Expose
    @SerializedName("redeemableCaPointsWorth")
    private Double redeemableCaPointsWorth;
    @Expose
    @SerializedName("referenceNumber")
    private String referenceNumber;
    /**
     * These two fields have no Gson annotations, but unlike walletAmount both are parceled. Values
     * set through setIsRefundable and setLoyaltyAmount survive a round trip.
     */
    private Boolean isRefundable;
    private Double loyaltyAmount;
    @Expose
    @SerializedName("giftCardStatus")
    private String giftCardStatus;
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Empty constructor for Gson and for callers that fill the object through setters. Each field
     * starts as null, or 0 for the three int fields.
     */
    public BillDetailsModel() {}

    public void setLoyaltyAmount(Double loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Each call passes the stored amount and 2 to AmountFormatter's round. The field itself keeps
     * the value exactly as the setter or JSON gave it.
     */
    public Double getBillAmount() {
        return AmountFormatter.Companion.round(billAmount, 2);
    }

    public Double getWalletAmount() {
        return walletAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public List<CustomerWalletModel> getCustomerWalletModel() {
        return customerWalletModel;
    }

    public String getGcType() {
        return gcType;
    }

    public String getGiftCardTransactionType() {
        return giftCardTransactionType;
    }

    public Double getGiftcardAmount() {
        return giftcardAmount;
    }

    public String getGiftcardCurrency() {
        return giftcardCurrency;
    }

    public Boolean getIsRefundable() {
        return isRefundable;
    }

    public Double getRedeemableCaPointsWorth() {
        return redeemableCaPointsWorth;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public Double getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public String getTimountInMin() {
        return timountInMin;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Stores the value unchanged; only getBillAmount applies round on the way out.
     */
    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public void setWalletAmount(Double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerWalletModel(List<CustomerWalletModel> customerWalletModel) {
        this.customerWalletModel = customerWalletModel;
    }

    public void setGcType(String gcType) {
        this.gcType = gcType;
    }

    public void setGiftCardStatus(String giftCardStatus) {
        this.giftCardStatus = giftCardStatus;
    }

    public void setGiftCardTransactionType(String giftCardTransactionType) {
        this.giftCardTransactionType = giftCardTransactionType;
    }

    public void setGiftcardAmount(Double giftcardAmount) {
        this.giftcardAmount = giftcardAmount;
    }

    public void setGiftcardCurrency(String giftcardCurrency) {
        this.giftcardCurrency = giftcardCurrency;
    }

    /**
     * Writes every parceled field in the order the Parcel constructor reads them. Parcel stores no
     * field names, so each write must match one read in type and position; one missing or extra
     * byte shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This presence-flag pattern repeats for each Double. Byte 0 means null and nothing else
        // follows; byte 1 means an 8-byte double follows. For example, totalTax 12.5 writes 1 then
        // 12.5, while null writes only 0.
        if (totalTax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(totalTax);
        }
        if (deliveryCharge == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(deliveryCharge);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(totalPrice);
        }
        if (grossPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(grossPrice);
        }
        if (subTotalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(subTotalPrice);
        }
        if (totalDiscountPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(totalDiscountPrice);
        }
        // The int goes out raw with no flag, since the field cannot be null.
        dest.writeInt(txnOid);
        if (billAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // The raw field is written here, not the rounded value that getBillAmount returns.
            dest.writeDouble(billAmount);
        }
        if (timestamp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(timestamp);
        }
        // writeString records null on its own, so Strings need no separate flag byte.
        dest.writeString(message);
        // Each element is flattened by CustomerWalletModel's own parcel code, and a null list is
        // written as a length of -1.
        dest.writeTypedList(customerWalletModel);
        if (totalPackageCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(totalPackageCost);
        }
        dest.writeString(hash);
        dest.writeString(productInfo);
        dest.writeString(currency);
        dest.writeString(firstName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        if (loyaltyAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(loyaltyAmount);
        }
        // Booleans pack three states into one byte: 0 for null, 1 for true and 2 for false. For
        // example, isRefundable set to FALSE writes 2.
        if (isRefundable == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (Boolean.TRUE.equals(isRefundable) ? 1 : 2));
        }
        if (isCod == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (Boolean.TRUE.equals(isCod) ? 1 : 2));
        }
        dest.writeString(timountInMin);
        if (comboDiscountPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(comboDiscountPrice);
        }
        if (couponDiscountPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(couponDiscountPrice);
        }
        if (giftcardAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(giftcardAmount);
        }
        dest.writeString(giftcardCurrency);
        dest.writeInt(giftcardId);
        dest.writeInt(giftcardPurchaseId);
        dest.writeString(gcType);
        dest.writeString(referenceNumber);
        if (redeemableCaPointsWorth == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(redeemableCaPointsWorth);
        }
        dest.writeString(giftCardTransactionType);
        dest.writeString(giftCardStatus);
        dest.writeString(transactionId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static field by name to rebuild instances on the receiving side.
     * createFromParcel hands the Parcel to the protected constructor, and newArray builds typed
     * arrays.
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

    public void setIsRefundable(Boolean isRefundable) {
        this.isRefundable = isRefundable;
    }

    public void setRedeemableCaPointsWorth(Double redeemableCaPointsWorth) {
        this.redeemableCaPointsWorth = redeemableCaPointsWorth;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so the Parcel must be positioned
     * at data that method produced. Reading from any other layout yields shifted, meaningless
     * values.
     */
    protected BillDetailsModel(Parcel in) {
        // Any non-zero flag counts as present and the double is read next. A zero flag means
        // nothing else was written for this field, so no double is read.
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
        // This is a raw int with no flag, matching the writeInt for txnOid.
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
        message = in.readString();
        // CustomerWalletModel.CREATOR rebuilds each element, and the -1 length written for a null
        // list produces null here.
        customerWalletModel = in.createTypedArrayList(CustomerWalletModel.CREATOR);
        if (in.readByte() == 0) {
            totalPackageCost = null;
        } else {
            totalPackageCost = in.readDouble();
        }
        hash = in.readString();
        productInfo = in.readString();
        currency=in.readString();
        firstName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        if (in.readByte() == 0) {
            loyaltyAmount = null;
        } else {
            loyaltyAmount = in.readDouble();
        }
        // Decodes the three-state byte: 0 gives null, 1 gives TRUE, and any other value, including
        // the 2 written for FALSE, gives FALSE. For example, byte 2 becomes
        // Boolean.valueOf(false).
        byte refundableByte = in.readByte();
        isRefundable =
                refundableByte == 0 ? null : Boolean.valueOf(refundableByte == 1);
        byte codByte = in.readByte();
        isCod =
                codByte == 0 ? null : Boolean.valueOf(codByte == 1);
        timountInMin = in.readString();
        if (in.readByte() == 0) {
            comboDiscountPrice = null;
        } else {
            comboDiscountPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            couponDiscountPrice = null;
        } else {
            couponDiscountPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            giftcardAmount = null;
        } else {
            giftcardAmount = in.readDouble();
        }

        // Two raw ints follow the gift-card currency string with no flag bytes, matching the two
        // writeInt calls in writeToParcel.
        giftcardCurrency = in.readString();
        giftcardId = in.readInt();
        giftcardPurchaseId = in.readInt();
        gcType = in.readString();
        referenceNumber = in.readString();
        if (in.readByte() == 0) {
            redeemableCaPointsWorth = null;
        } else {
            redeemableCaPointsWorth = in.readDouble();
        }
        giftCardTransactionType = in.readString();
        giftCardStatus = in.readString();
        // This is the last value in the layout. A new field belongs after this read and after the
        // matching write at the end of writeToParcel.
        transactionId = in.readString();
    }

}
