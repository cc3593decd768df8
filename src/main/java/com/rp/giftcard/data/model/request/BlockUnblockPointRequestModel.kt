/*
 * Bundles a transaction id, two point-worth amounts and a request type into one Parcelable value
 * whose fields all start as null.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class BlockUnblockPointRequestModel(
    var transactionId: String? = null,
    var blockUnBlockPointsWorth: Double? = null,
    var redeemablePointsWorth: Double? = null,
    var requestType: String? = null,

) : Parcelable
