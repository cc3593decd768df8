/*
 * Carries a reward-worth record whose fields Gson maps by the names given in @SerializedName, and
 * which can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. That order is txnOid, then five
 * nullable Doubles each preceded by a presence byte, then pendingAmount. CREATOR rebuilds
 * instances through that constructor.
 */
package com.rp.core.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardWorthModel implements Parcelable {
    @Expose
    @SerializedName("txnOid")
    private long txnOid;
    @Expose
    @SerializedName("billAmount")
    private Double billAmount;
    @Expose
    @SerializedName("totalRewardWorths")
    private Double totalRewardWorths;
    @Expose
    @SerializedName("pointsBlocked")
    private Double pointsBlocked;
    @Expose
    @SerializedName("eWalletAmountBlocked")
    private Double eWalletAmountBlocked;
    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR always has this list null.
     */
    @Expose
    @SerializedName("redeemRewards")
    private List<Object> redeemRewards = null;
    @Expose
    @SerializedName("remainingBalance")
    private Double remainingBalance;

    @Ignore
    private double pendingAmount;

   /**
    * Leaves every Double and redeemRewards null and both primitives at 0 until setters or
    * deserialization fill them.
    */
   public RewardWorthModel(){}

    public Double getPointsBlocked() {
        return pointsBlocked;
    }

    public Double getRemainingBalance() {
        return remainingBalance;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.txnOid);
        // Byte 0 marks a null value, and no double follows it; byte 1 is followed by the value.
        // For example, with billAmount null and totalRewardWorths 5.0, the stream holds 0, then 1
        // and 5.0.
        if (this.billAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.billAmount);
        }
        if (this.totalRewardWorths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.totalRewardWorths);
        }
        if (this.pointsBlocked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.pointsBlocked);
        }
        if (this.eWalletAmountBlocked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.eWalletAmountBlocked);
        }
        if (this.remainingBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.remainingBalance);
        }
        dest.writeDouble(this.pendingAmount);
    }

    /**
     * Reads must mirror the write order exactly; a read taken out of step would treat part of one
     * field as another's flag or value.
     */
    protected RewardWorthModel(Parcel in) {
        this.txnOid = in.readLong();
        if (in.readByte() == 0) {
            this.billAmount = null;
        } else {
            this.billAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.totalRewardWorths = null;
        } else {
            this.totalRewardWorths = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.pointsBlocked = null;
        } else {
            this.pointsBlocked = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.eWalletAmountBlocked = null;
        } else {
            this.eWalletAmountBlocked = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.remainingBalance = null;
        } else {
            this.remainingBalance = in.readDouble();
        }
        this.pendingAmount = in.readDouble();
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by name to create single
     * instances and arrays.
     */
    public static final Parcelable.Creator<RewardWorthModel> CREATOR = new Parcelable.Creator<RewardWorthModel>() {
        @Override
        public RewardWorthModel createFromParcel(Parcel source) {
            return new RewardWorthModel(source);
        }

        @Override
        public RewardWorthModel[] newArray(int size) {
            return new RewardWorthModel[size];
        }
    };
}
