/*
 * Carries one transaction bonus entry that Gson reads from the named JSON keys and that Parcelize
 * lets Android pass between components.
 */
package com.lanvilor.clubapparel.transaction.model.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so absent keys stay null.
 */
@Parcelize
data class TransactionBonusDetails(
    @Expose
    @SerializedName("brandName")
    var brandName: String? = null,
    @Expose
    @SerializedName("rewardMessage")
    var rewardMessage: String? = null,
    @Expose
    @SerializedName("ruleName")
    var ruleName: String? = null,
    @Expose
    @SerializedName("points")
    var points: Int? = null,
    @Expose
    @SerializedName("currencyCode")
    var currencyCode: String? = null

) : Parcelable
