/*
 * Gson reads one page of chat messages and a next-page cursor, either of which may be null.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ChatMessages(

	@SerializedName("messages")
	val messages: List<ChatMessage>? = null,

	@SerializedName("next")
	val next: String? = null
)
