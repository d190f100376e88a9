/*
 * Gson body pairing a user_id with a nested Ban object.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class ChatBanBody(
    @SerializedName("user_id") val userId: String,
    @SerializedName("ban") val ban: Ban
)
