/*
 * A model that bundles a list of gift cards with a status and with placeholder and sample text and
 * image URLs, all nullable and parcelable so it can pass between components.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GiftCardStoreResponse(
    @SerializedName("giftCardResponseList")
    @Expose
    var giftCardResponseList: List<GiftCard>? = null,
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("giftCardPlaceholderImageUrl")
    @Expose
    var giftCardPlaceholderImageUrl: String? = null,
    @SerializedName("giftCardPlaceholderText01")
    @Expose
    var giftCardPlaceholderText01: String? = null,
    @SerializedName("giftCardPlaceholderText02")
    @Expose
    var giftCardPlaceholderText02: String? = null,
    @SerializedName("giftCardSampleImageUrl")
    @Expose
    var giftCardSampleImageUrl: String? = null ): Parcelable
