/*
 * Gson body for one chat message: the sender and the receiver are each given as a type and an id,
 * alongside the text, a Long offset and a nullable ChatMessageContext.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.ChatMessageContext

data class CreateChatMsgBody(
        @SerializedName("context") val context: ChatMessageContext?,
        @SerializedName("from_type") val fromType: String,
        @SerializedName("to_type") val toType: String,
        @SerializedName("from_id") val fromId: String,
        @SerializedName("to_id") val toId: String,
        @SerializedName("text") val text: String,
        @SerializedName("offset") val offset: Long
)
