/*
 * Names a person a gift card is shared with, read from JSON and passable as a Parcelable.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable vars defaulting to null, so callers must check each one.
 */
@Keep
@Parcelize
data class SharedWith(@SerializedName("customerName") @Expose var customerName: String? = null,

                            @SerializedName("mobileNumber") @Expose var mobileNumber:String? = null,

                            @SerializedName("emailId")@Expose var emailId: String? = null):Parcelable
