/*
 * Holds the result of placing an order, namely the paid amount, a transaction id and tender
 * details, read by Gson and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: txnOid, then a presence byte
 * with an optional paidAmount, then the tender list.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPlaceModel implements Parcelable {

    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    /**
     * A primitive long, so it reads 0 when the JSON has no txnOid.
     */
    @SerializedName("txnOid")
    @Expose
    private long txnOid;
    @SerializedName("tenderDetails")
    @Expose
    private List<TenderDetailModel> tenderDetails = null;

    public static final Creator<OrderPlaceModel> CREATOR = new Creator<OrderPlaceModel>() {
        @Override
        public OrderPlaceModel createFromParcel(Parcel in) {
            return new OrderPlaceModel(in);
        }

        @Override
        public OrderPlaceModel[] newArray(int size) {
            return new OrderPlaceModel[size];
        }
    };

    public OrderPlaceModel() {
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public List<TenderDetailModel> getTenderDetails() {
        return tenderDetails;
    }

    public long getTxnOid() {
        return txnOid;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setTenderDetails(List<TenderDetailModel> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.txnOid);
        // writeDouble can't carry null, so a flag byte goes first. For paidAmount 250.0 the code
        // writes 1 and then 250.0, and for null it writes only 0; the constructor reads that byte
        // to decide whether a double follows.
        if (this.paidAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(this.paidAmount);
        }
        // A null list is written as length -1 and comes back from createTypedArrayList as null, so
        // an unset tenderDetails survives the round trip as null.
        dest.writeTypedList(this.tenderDetails);

    }

    protected OrderPlaceModel(Parcel in) {
        this.txnOid = in.readLong();
        if (in.readByte() == 0) {
            paidAmount = null;
        } else {
            paidAmount = in.readDouble();
        }
        this.tenderDetails = in.createTypedArrayList(TenderDetailModel.CREATOR);

    }
}
