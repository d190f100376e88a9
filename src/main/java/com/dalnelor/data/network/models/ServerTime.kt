/*
 * Carries a server timestamp as a Long, read from the JSON key timestamp.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ServerTime(
    @SerializedName("timestamp")
    val timestamp: Long,
)
