/*
 * Holds a send-message ban as read from JSON: its type and its expiry time.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SendMessageBanInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("expires_at")
    val expiresAt: Date,
)
