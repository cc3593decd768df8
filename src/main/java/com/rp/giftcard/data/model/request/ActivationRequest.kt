/*
 * Carries gift card activation fields that Gson writes under the given keys; Parcelize lets it
 * travel in a Bundle.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivationRequest(

    @Expose
    @SerializedName("giftCardPurchaseType")
    var giftCardPurchaseType: String? = null,

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @Expose
    @SerializedName("activationAmount")
    var activationAmount: Long? = null,

    @Expose
    @SerializedName("redeemedPoint")
    var redeemedPoint: Int? = null,

    @Expose
    @SerializedName("giftCardCode")
    var giftCardCode: String? = null,

    @Expose
    @SerializedName("customerMessage")
    var customerMessage: String? = null

) : Parcelable
