/*
 * One per-field error from a capture reply, naming the field and its description; either may be
 * null.
 */
package com.lanvilor.clubapparel.home.model.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so that it can be written out inside the errorDetails list of CaptureResponse.
 */
@Parcelize
data class ErrorDetails(
    @SerializedName("field")
    @Expose
    var field: String?,
    @SerializedName("description")
    @Expose
    var description: String?
) : Parcelable
