/*
 * Body of the place-order call, and also a Parcelable so it can be handed between Android
 * components. It holds a transaction oid, the paid amount and the tender lines of the payment. The
 * layout written by writeToParcel must be read back in exactly the same order by the Parcel
 * constructor.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceOrderRequest implements Parcelable {
    @SerializedName("txnOid")
    @Expose
    private long txnOid;
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    @SerializedName("tenderDetails")
    @Expose
    private List<TenderDetailModel> tenderDetails = null;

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

    public PlaceOrderRequest() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reordering either side shifts every
     * later read and corrupts the object.
     */
    protected PlaceOrderRequest(Parcel in) {
        txnOid = in.readLong();
        // writeDouble cannot encode null, so a flag byte comes first: 0 means no double follows
        // and paidAmount stays null, 1 means a double follows.
        if (in.readByte() == 0) {
            paidAmount = null;
        } else {
            paidAmount = in.readDouble();
        }
        // Each element is rebuilt through TenderDetailModel.CREATOR, which relies on that class's
        // own write order.
        tenderDetails = in.createTypedArrayList(TenderDetailModel.CREATOR);
    }

    public static final Creator<PlaceOrderRequest> CREATOR = new Creator<PlaceOrderRequest>() {
        @Override
        public PlaceOrderRequest createFromParcel(Parcel in) {
            return new PlaceOrderRequest(in);
        }

        @Override
        public PlaceOrderRequest[] newArray(int size) {
            return new PlaceOrderRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(txnOid);
        // Example: paidAmount 250.0 writes the long txnOid, byte 1, double 250.0, then the list; a
        // null amount writes only byte 0 before the list.
        if (paidAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(paidAmount);
        }
        dest.writeTypedList(tenderDetails);
    }
}
