/*
 * Immutable-shape Gson model for a capture call's reply, holding a status, a timestamp, an error
 * type and the list of per-field errors; it is Parcelable so it can travel in an Intent or Bundle.
 */
package com.lanvilor.clubapparel.home.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Keeps code shrinking from removing or renaming this class, which Gson reaches only by
 * reflection.
 */
@Keep
@Parcelize
data class CaptureResponse(
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("timestamp")
    @Expose
    var timestamp: String? = null,
    @SerializedName("errorType")
    @Expose
    var errorType: String? = null,
    @SerializedName("errorDetails")
    @Expose
    var errorDetails: ArrayList<ErrorDetails> = ArrayList()
) : Parcelable
