/*
 * Holds one gift-card transaction entry as Gson reads it from JSON, with each property bound to
 * the key named in its SerializedName. Parcelize generates the Parcelable code, so an entry can
 * travel between Android components in a Bundle.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Amounts stay Double values, while time, status and type stay raw strings, so any formatting or
 * parsing is left to whoever displays an entry.
 */
@Parcelize
data class GiftCardTransactionHistory(

    @SerializedName("balance") @Expose val balance: Double,
    @SerializedName("cardNumber") @Expose val cardNumber: String,
    @SerializedName("currency") @Expose val currency: String,
    @SerializedName("giftCardCode") @Expose val giftCardCode: String,
    @SerializedName("previousBalance") @Expose val previousBalance: Double,
    @SerializedName("referenceNumber") @Expose val referenceNumber: String,
    @SerializedName("shortCardNumber") @Expose val shortCardNumber: String,
    @SerializedName("storeName") @Expose val storeName: String,
    @SerializedName("transactionAmount") @Expose val transactionAmount: Double,
    @SerializedName("transactionNumber") @Expose val transactionNumber: String,
    @SerializedName("transactionStatus") @Expose val transactionStatus: String,
    @SerializedName("transactionTime") @Expose val transactionTime: String,
    @SerializedName("transactionType") @Expose val transactionType: String

):Parcelable
