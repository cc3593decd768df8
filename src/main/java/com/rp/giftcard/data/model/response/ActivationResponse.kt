/*
 * Models the server's reply to a gift card activation: reference, status, transaction type and id,
 * plus redeemable points, their worth and the currency. It is parcelable, so the result can be put
 * into an Intent or Bundle and passed between screens.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and any key
 * absent from the JSON stays null.
 */
@Keep
@Parcelize
data class ActivationResponse(

    @Expose
    @SerializedName("referenceNumber")
    var referenceNumber: String? = null,

    @Expose
    @SerializedName("giftCardStatus")
    var giftCardStatus: String? = null,

    @Expose
    @SerializedName("giftCardTransactionType")
    var giftCardTransactionType: String? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("transactionId")
    var transactionId: String? = null,

    @Expose
    @SerializedName("redeemableCaPoints")
    var redeemableCaPoints: Int? = null,


    @Expose
    @SerializedName("redeemableCaPointsWorth")
    var redeemableCaPointsWorth: Double? = null,


    @Expose
    @SerializedName("currency")
    var currency: String? = null,

    ): Parcelable
