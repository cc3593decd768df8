/*
 * Describes a paged query for past gift card transactions by code id, country and language; unlike
 * the other request models here it is not Parcelable.
 */
package com.rp.giftcard.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers set only what they need; under Gson's
 * default settings null fields are dropped from the JSON.
 */
@Keep
data class GiftCardPastTxnReq(
    @SerializedName("requestTime")
    @Expose
    var requestTime: String? = null,

    @SerializedName("giftCardCodeId")
    @Expose
    var giftCardCodeId: String? = null,

    @SerializedName("giftCardCodesId")
    @Expose
    var giftCardCodesId: String? = null,

    @SerializedName("pageIndex")
    @Expose
    var pageIndex: Int? = null,

    @SerializedName("pageRowCount")
    @Expose
    var pageRowCount: Int? = null,

    @SerializedName("countryCode")
    @Expose
    var countryCode: String? = null,

    @SerializedName("languageCode")
    @Expose
    var languageCode: String? = null
)
