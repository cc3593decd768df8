/*
 * Carries a gift card reference number, status and transaction type for a confirmation call.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ConfirmTransactionRequest(

    @SerializedName("referenceNumber")
    @Expose
    var referenceNumber: String? = null,

    @SerializedName("giftCardStatus")
    @Expose
    var giftCardStatus: String? = null,

    @SerializedName("giftCardTransactionType")
    @Expose
    var giftCardTransactionType: String? = null

) : Parcelable
