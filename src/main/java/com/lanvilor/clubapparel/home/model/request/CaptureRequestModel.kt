/*
 * Gson request body holding a nullable store id and source, serialized under the keys "storeId"
 * and "source".
 */
package com.lanvilor.clubapparel.home.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CaptureRequestModel (

    @Expose
    @SerializedName("storeId")
    var storeId: String?,

    @Expose
    @SerializedName("source")
    var source: String?,
)
