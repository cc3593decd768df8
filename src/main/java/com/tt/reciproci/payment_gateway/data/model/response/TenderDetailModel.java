/*
 * Carries one tender record from a payment response: an optional id, a code and a value from JSON.
 * It also carries three locally set fields (tenderKey, pointsToIssue, stampsToIssue) that Room is
 * told to ignore. All six fields travel through a Parcel, with a flag byte so a null id can be
 * told apart from a real one.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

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

    public TenderDetailModel() {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null int, so a flag byte comes first: null writes only 0, while
        // an id of 42 writes 1 and then 42.
        if (tenderDetailsOid == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(tenderDetailsOid);
        }
        dest.writeString(tenderCode);
        dest.writeDouble(tenderValue);

        // The ignored fields follow the JSON ones; the constructor reads them back in this same
        // position.
        dest.writeString(tenderKey);
        dest.writeDouble(pointsToIssue);
        dest.writeString(stampsToIssue);
    }

    protected TenderDetailModel(Parcel in) {
        // A 0 flag means no int follows, so the next read is tenderCode; any other flag is
        // followed by the id.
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
}
