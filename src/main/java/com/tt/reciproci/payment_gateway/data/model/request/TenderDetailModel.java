/*
 * One tender line of an order payment. Three fields carry SerializedName and Expose for JSON,
 * while the Parcelable form carries all six. The Room Ignore annotations keep tenderKey,
 * pointsToIssue and stampsToIssue out of any Room entity built from this class. Whether Gson
 * writes those three depends on how the Gson instance treats Expose, since they lack it.
 * writeToParcel and the Parcel constructor must handle fields in the same sequence.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TenderDetailModel implements Parcelable {
    @SerializedName("tenderDetailsOid")
    @Expose
    private Integer tenderDetailsOid;
    @SerializedName("tenderCode")
    @Expose
    private String tenderCode;
    @SerializedName("tenderValue")
    @Expose
    private double tenderValue;
    @Ignore
    private String tenderKey;
    @Ignore
    private double pointsToIssue;
    @Ignore
    private String stampsToIssue;

    public double getPointsToIssue() {
        return pointsToIssue;
    }

    public String getStampsToIssue() {
        return stampsToIssue;
    }

    public String getTenderCode() {
        return tenderCode;
    }

    public Integer getTenderDetailsOid() {
        return tenderDetailsOid;
    }

    public String getTenderKey() {
        return tenderKey;
    }

    public double getTenderValue() {
        return tenderValue;
    }

    public void setPointsToIssue(double pointsToIssue) {
        this.pointsToIssue = pointsToIssue;
    }

    public void setStampsToIssue(String stampsToIssue) {
        this.stampsToIssue = stampsToIssue;
    }

    public void setTenderCode(String tenderCode) {
        this.tenderCode = tenderCode;
    }

    public void setTenderDetailsOid(Integer tenderDetailsOid) {
        this.tenderDetailsOid = tenderDetailsOid;
    }

    public void setTenderKey(String tenderKey) {
        this.tenderKey = tenderKey;
    }

    public void setTenderValue(double tenderValue) {
        this.tenderValue = tenderValue;
    }

    public TenderDetailModel() {
    }

    /**
     * Reads, in order: the presence byte and int for tenderDetailsOid, then tenderCode,
     * tenderValue, tenderKey, pointsToIssue and stampsToIssue. This must mirror writeToParcel
     * field for field.
     */
    protected TenderDetailModel(Parcel in) {
        if (in.readByte() == 0) {
            tenderDetailsOid = null;
        } else {
            tenderDetailsOid = in.readInt();
        }
        tenderCode = in.readString();
        tenderValue = in.readDouble();
        tenderKey = in.readString();
        pointsToIssue = in.readDouble();
        stampsToIssue = in.readString();
    }

    /**
     * Used by PlaceOrderRequest's createTypedArrayList to rebuild each tender line from the
     * parcel.
     */
    public static final Creator<TenderDetailModel> CREATOR = new Creator<TenderDetailModel>() {
        @Override
        public TenderDetailModel createFromParcel(Parcel in) {
            return new TenderDetailModel(in);
        }

        @Override
        public TenderDetailModel[] newArray(int size) {
            return new TenderDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: tenderDetailsOid 7 writes byte 1 then int 7; null writes byte 0 and no int, so
        // the reader skips readInt. Strings need no flag because writeString and readString carry
        // null themselves.
        if (tenderDetailsOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tenderDetailsOid);
        }
        dest.writeString(tenderCode);
        dest.writeDouble(tenderValue);
        dest.writeString(tenderKey);
        dest.writeDouble(pointsToIssue);
        dest.writeString(stampsToIssue);
    }
}
