/*
 * A wallet reward entry read from JSON and passed as a Parcelable; each field is nullable with a
 * null default, so callers must handle absent values.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerWalletModel(
    @SerializedName("redeemType")
    @Expose
    var redeemType: String? = null,
    @SerializedName("rewardValue")
    @Expose
    var rewardValue: Int? = null,
    @SerializedName("rewardWorth")
    @Expose
    var rewardWorth: Double? = null,
    @SerializedName("productSku")
    @Expose
    var productSku: String? = null,
    @SerializedName("minimumRedeemLimit")
    @Expose
    var minimumRedeemLimit: Int? = null,
    @SerializedName("merchantEwalletOID")
    @Expose
    var merchantEwalletOID: Int? = null,
    @Ignore
    var walletStatus: Int? = null ): Parcelable
