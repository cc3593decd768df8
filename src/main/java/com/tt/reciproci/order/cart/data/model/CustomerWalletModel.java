/*
 * Holds one customer wallet entry as Gson maps it from JSON: redeem type, reward value and worth,
 * product SKU and minimum redeem limit, plus two local-only fields for status and attached data.
 * It implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, and each nullable Integer
 * travels as a presence byte followed by the int only when present.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerWalletModel implements Parcelable {

    @SerializedName("redeemType")
    @Expose
    private String redeemType;

    @SerializedName("rewardValue")
    @Expose
    private Integer rewardValue;

    @SerializedName("rewardWorth")
    @Expose
    private Integer rewardWorth;

    @SerializedName("productSku")
    @Expose
    private String productSku;

    @SerializedName("minimumRedeemLimit")
    @Expose
    private Integer minimumRedeemLimit;

    @Ignore
    private int walletStatus;

    @Ignore
    private Object walletData;

    public CustomerWalletModel() {
    }

    public Integer getMinimumRedeemLimit() {
        return minimumRedeemLimit;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public Integer getRewardValue() {
        return rewardValue;
    }

    public Integer getRewardWorth() {
        return rewardWorth;
    }

    public Object getWalletData() {
        return walletData;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public void setMinimumRedeemLimit(Integer minimumRedeemLimit) {
        this.minimumRedeemLimit = minimumRedeemLimit;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public void setRewardValue(Integer rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setRewardWorth(Integer rewardWorth) {
        this.rewardWorth = rewardWorth;
    }

    public void setWalletData(Object walletData) {
        this.walletData = walletData;
    }

    public void setWalletStatus(int walletStatus) {
        this.walletStatus = walletStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format, and the Parcel constructor below reads the same
        // sequence, so adding or moving a field means changing both places.
        dest.writeString(this.redeemType);
        // A null Integer writes only byte 0, while a value such as 50 writes byte 1 and then int
        // 50, so the reader knows whether an int follows.
        if (this.rewardValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rewardValue);
        }
        if (this.rewardWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rewardWorth);
        }
        dest.writeString(this.productSku);
        if (this.minimumRedeemLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minimumRedeemLimit);
        }
        // walletData is never written, so an unparcelled copy has it null; walletStatus is a
        // primitive and needs no presence byte.
        dest.writeInt(this.walletStatus);
    }

    protected CustomerWalletModel(Parcel in) {
        this.redeemType = in.readString();
        // Byte 0 restores null without consuming an int, and any other byte means an int follows.
        if (in.readByte() == 0) {
            this.rewardValue = null;
        } else {
            this.rewardValue = in.readInt();
        }
        if (in.readByte() == 0) {
            this.rewardWorth = null;
        } else {
            this.rewardWorth = in.readInt();
        }
        this.productSku = in.readString();
        if (in.readByte() == 0) {
            this.minimumRedeemLimit = null;
        } else {
            this.minimumRedeemLimit = in.readInt();
        }
        this.walletStatus = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<CustomerWalletModel> CREATOR = new Parcelable.Creator<CustomerWalletModel>() {
        @Override
        public CustomerWalletModel createFromParcel(Parcel source) {
            return new CustomerWalletModel(source);
        }

        @Override
        public CustomerWalletModel[] newArray(int size) {
            return new CustomerWalletModel[size];
        }
    };
}
