package com.rp.giftcard.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * One card of the store list or of the member's own cards (giftCardResponseList). Travels to the
 * details screen as the GIFT_CARD_MODEL argument.
 */
@Keep
@Parcelize
data class GiftCard(
    @SerializedName("giftCardCode")
    @Expose
    var giftCardCode: String? = null,
    @SerializedName("giftCardName")
    @Expose
    var giftCardName: String? = null,
    @SerializedName("giftCardImageUrl")
    @Expose
    var giftCardImageUrl: String? = null,
    @SerializedName("barcodeNumber")
    @Expose
    var barcodeNumber: String? = null,
    @SerializedName("activationBarcodeNumber")
    @Expose
    var activationBarcodeNumber: String? = null,
    @SerializedName("giftCardPurchaseType")
    @Expose
    var giftCardPurchaseType: String? = null,
    @SerializedName("purchaseContent")
    @Expose
    var purchaseContent: String? = null,
    @SerializedName("giftedBy")
    @Expose
    var giftedBy: String? = null,
    @SerializedName("currencyCode")
    @Expose
    var currencyCode: String? = null,
    @SerializedName("isFixValue")
    @Expose
    var isFixValue: Int? = null,
    @SerializedName("faceValue")
    @Expose
    var faceValue: Int? = null,
    @SerializedName("activationMinAmt")
    @Expose
    var activationMinAmt: Int? = null,
    @SerializedName("activationMaxAmt")
    @Expose
    var activationMaxAmt: Int? = null,
    @SerializedName("denominationAmount01")
    @Expose
    var denominationAmount01: Double? = null,
    @SerializedName("denominationAmount02")
    @Expose
    var denominationAmount02: Double? = null,
    @SerializedName("marketingContent01")
    @Expose
    var marketingContent01: String? = null,
    @SerializedName("marketingContent02")
    @Expose
    var marketingContent02: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("termAndCondition")
    @Expose
    var termAndCondition: String? = null
) : Parcelable
