/*
 * Request body with a sheet's source, channel and submitted Date, each under its own
 * SerializedName key.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreateSheetBody(
    @SerializedName("source") val source: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("submitted") val submitted: Date
)
