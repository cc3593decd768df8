/*
 * Holds the gencode and card number sent for a gift card balance lookup.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class GetBalanceRequest(

    @SerializedName("gencode")
    @Expose
    var gencode: String? = null,

    @SerializedName("cardNumber")
    @Expose
    var cardNumber: String? = null

) : Parcelable
