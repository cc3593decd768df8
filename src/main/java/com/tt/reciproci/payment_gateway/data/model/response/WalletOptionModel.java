/*
 * Pairs a wallet status code with an arbitrary wallet data object. Only the status survives
 * parceling: writeToParcel writes just walletStatus, so an instance rebuilt by CREATOR has a null
 * walletData.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletOptionModel implements Parcelable {
    /**
     * Typed as Object and never written to a Parcel. It must be set again after crossing a Parcel
     * boundary.
     */
    private Object walletData;
    /**
     * Starts at 0 for a new instance; the Parcel constructor overwrites it with the stored value.
     */
    private int walletStatus = 0;

    public WalletOptionModel() {
    }

    public Object getWalletData() {
        return walletData;
    }

    public int getWalletStatus() {
        return walletStatus;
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
        // Only the status is written; the Parcel constructor reads back exactly one int.
        dest.writeInt(walletStatus);
    }

    protected WalletOptionModel(Parcel in) {
        walletStatus = in.readInt();
    }

    public static final Creator<WalletOptionModel> CREATOR = new Creator<WalletOptionModel>() {
        @Override
        public WalletOptionModel createFromParcel(Parcel in) {
            return new WalletOptionModel(in);
        }

        @Override
        public WalletOptionModel[] newArray(int size) {
            return new WalletOptionModel[size];
        }
    };
}
