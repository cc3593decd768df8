/*
 * Gson fills the fields from the JSON keys named in each annotation, and Parcelable lets the whole
 * response travel in a Bundle between screens. Every scalar is boxed (String, Double or Integer),
 * so a key missing from the JSON stays null rather than becoming zero. writeToParcel and the
 * Parcel constructor move the same nineteen fields in the same order, ending with the nested
 * sharedWith object. On the receiving side the CREATOR rebuilds the instance.
 */
package com.rp.giftcard.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * getBalance.json: one card's balance and details. The card details screen binds it and hands it
 * to the reload sheet as GIFT_CARD_MODEL.
 */
public class GetBalanceResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("giftCardCode")
    @Expose
    private String giftCardCode;
    @SerializedName("giftCardName")
    @Expose
    private String giftCardName;
    @SerializedName("giftCardImageUrl")
    @Expose
    private String giftCardImageUrl;
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("activationBarcodeNumber")
    @Expose
    private String activationBarcodeNumber;
    /**
     * Boxed, so an absent balance is null. The card screen then shows 0.0 through its ?: fallback
     * instead of failing on unboxing.
     */
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("giftCardStatus")
    @Expose
    private String giftCardStatus;
    @SerializedName("giftCardPurchaseType")
    @Expose
    private String giftCardPurchaseType;
    @SerializedName("purchaseDate")
    @Expose
    private String purchaseDate;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    /**
     * An Integer rather than a boolean, and possibly null. Its getter is named isFixValue but
     * returns this Integer, so comparing the result with an int unboxes it and throws on null.
     */
    @SerializedName("isFixValue")
    @Expose
    private Integer isFixValue;
    @SerializedName("faceValue")
    @Expose
    private Integer faceValue;
    @SerializedName("activationMinAmt")
    @Expose
    private Integer activationMinAmt;
    @SerializedName("activationMaxAmt")
    @Expose
    private Integer activationMaxAmt;
    @SerializedName("denominationAmount01")
    @Expose
    private Double denominationAmount01;
    @SerializedName("denominationAmount02")
    @Expose
    private Double denominationAmount02;
    /**
     * Nested object carried with writeParcelable and readParcelable, which also carry a null
     * value.
     */
    @SerializedName("sharedWith")
    @Expose
    private SharedWith sharedWith;

    /**
     * Gson can build the object through this constructor, which leaves every field whose key is
     * absent at null.
     */
    public GetBalanceResponse() {
    }

    /**
     * Reads must follow writeToParcel field for field. A Parcel keeps no names, so reordering a
     * field, or adding one on only one side, shifts every later value into the wrong field or into
     * a failed cast. readValue is paired with writeValue because writeValue records the type and a
     * null marker, which writeDouble or writeInt cannot.
     */
    protected GetBalanceResponse(Parcel in) {
        status = (String) in.readValue(String.class.getClassLoader());
        giftCardCode = (String) in.readValue(String.class.getClassLoader());
        giftCardName = (String) in.readValue(String.class.getClassLoader());
        giftCardImageUrl = (String) in.readValue(String.class.getClassLoader());
        cardNumber = (String) in.readValue(String.class.getClassLoader());
        activationBarcodeNumber = (String) in.readValue(String.class.getClassLoader());
        balance = (Double) in.readValue(Double.class.getClassLoader());
        currencyCode = (String) in.readValue(String.class.getClassLoader());
        giftCardStatus = (String) in.readValue(String.class.getClassLoader());
        giftCardPurchaseType = (String) in.readValue(String.class.getClassLoader());
        purchaseDate = (String) in.readValue(String.class.getClassLoader());
        expiryDate = (String) in.readValue(String.class.getClassLoader());
        isFixValue = (Integer) in.readValue(Integer.class.getClassLoader());
        faceValue = (Integer) in.readValue(Integer.class.getClassLoader());
        activationMinAmt = (Integer) in.readValue(Integer.class.getClassLoader());
        activationMaxAmt = (Integer) in.readValue(Integer.class.getClassLoader());
        denominationAmount01 = (Double) in.readValue(Double.class.getClassLoader());
        denominationAmount02 = (Double) in.readValue(Double.class.getClassLoader());
        // The SharedWith class loader lets the Parcel instantiate that type when it rebuilds the
        // nested object.
        sharedWith = in.readParcelable(SharedWith.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(giftCardCode);
        dest.writeValue(giftCardName);
        dest.writeValue(giftCardImageUrl);
        dest.writeValue(cardNumber);
        dest.writeValue(activationBarcodeNumber);
        dest.writeValue(balance);
        dest.writeValue(currencyCode);
        dest.writeValue(giftCardStatus);
        dest.writeValue(giftCardPurchaseType);
        dest.writeValue(purchaseDate);
        dest.writeValue(expiryDate);
        dest.writeValue(isFixValue);
        dest.writeValue(faceValue);
        dest.writeValue(activationMinAmt);
        dest.writeValue(activationMaxAmt);
        dest.writeValue(denominationAmount01);
        dest.writeValue(denominationAmount02);
        // The flags are passed on so the nested object is written under the same conditions as its
        // parent.
        dest.writeParcelable(sharedWith, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Bundle.getParcelable uses this to rebuild the object, for example when the reload sheet
     * reads GIFT_CARD_MODEL.
     */
    public static final Creator<GetBalanceResponse> CREATOR = new Creator<GetBalanceResponse>() {
        @Override
        public GetBalanceResponse createFromParcel(Parcel in) {
            return new GetBalanceResponse(in);
        }

        @Override
        public GetBalanceResponse[] newArray(int size) {
            return new GetBalanceResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getGiftCardImageUrl() {
        return giftCardImageUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getActivationBarcodeNumber() {
        return activationBarcodeNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getGiftCardStatus() {
        return giftCardStatus;
    }

    public String getGiftCardPurchaseType() {
        return giftCardPurchaseType;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer isFixValue() {
        return isFixValue;
    }

    public Integer getFaceValue() {
        return faceValue;
    }

    public Integer getActivationMinAmt() {
        return activationMinAmt;
    }

    public Integer getActivationMaxAmt() {
        return activationMaxAmt;
    }

    public Double getDenominationAmount01() {
        return denominationAmount01;
    }

    public Double getDenominationAmount02() {
        return denominationAmount02;
    }

    public SharedWith getSharedWith() {
        return sharedWith;
    }
}
