/*
 * Wraps the status and the entry list of a transaction-history reply. Parcelize parcels the list
 * through each entry's own Parcelable code.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransactionHistoryResponse(

    @SerializedName("giftCardTransactionHistory") @Expose val giftCardTransactionHistory: List<GiftCardTransactionHistory>,
    @SerializedName("status") @Expose val status: String

    ):Parcelable
