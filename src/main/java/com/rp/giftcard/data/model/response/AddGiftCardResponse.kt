/*
 * Models the plain message and status returned after adding a gift card.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings rather than null.
 */
@Keep
@Parcelize
data class AddGiftCardResponse(
    @Expose
    @SerializedName("message")
    val message: String = "",
    @Expose
    @SerializedName("status")
    val status: String = ""
) : Parcelable
