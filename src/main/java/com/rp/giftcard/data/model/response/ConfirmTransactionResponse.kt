/*
 * A reply model whose four string fields Gson fills by key; a missing key leaves its field null,
 * and the object can be passed in a Bundle.
 */
package com.rp.giftcard.data.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ConfirmTransactionResponse(
    @SerializedName("referenceNumber")
    @Expose
    var referenceNumber: String? = null,
    @SerializedName("giftCardStatus")
    @Expose
    var giftCardStatus: String? = null,
    @SerializedName("giftCardTransactionType")
    @Expose
    var giftCardTransactionType: String? = null,
    @SerializedName("status")
    @Expose
    var status: String? = null ): Parcelable
