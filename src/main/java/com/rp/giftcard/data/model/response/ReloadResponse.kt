/*
 * Carries the result of a gift-card reload call as parsed from JSON, and can be passed on as a
 * Parcelable.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. Keys
 * missing from the JSON then leave an empty string, 0 or 0.0 rather than null. Keep stops
 * shrinking from removing or renaming the class.
 */
@Keep
@Parcelize
data class ReloadResponse(

    @SerializedName("currency")
    @Expose val currency: String = "",

    @SerializedName("giftCardStatus")
    @Expose val giftCardStatus: String = "",

    @SerializedName("giftCardTransactionType")
    @Expose val giftCardTransactionType: String = "",

    @SerializedName("redeemableCaPoints")
    @Expose val redeemableCaPoints: Int = 0,

    @SerializedName("redeemableCaPointsWorth")
    @Expose val redeemableCaPointsWorth: Double = 0.0,

    @SerializedName("referenceNumber")
    @Expose val referenceNumber: String = "",

    @SerializedName("status")
    @Expose val status: String = "",

    @SerializedName("transactionId")
    @Expose val transactionId: String = ""
    ) :Parcelable
