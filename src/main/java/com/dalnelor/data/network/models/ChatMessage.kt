/*
 * Gson maps one chat message: the sender and recipient, each given as a type plus an id, with the
 * submit time and text.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Context, ban and offset are optional, and so is the sender id, while the recipient id is not, so
 * a message may carry only a sender type.
 */
data class ChatMessage(

	@SerializedName("context")
	val context: ChatMessageContext? = null,

	@SerializedName("ban")
	val ban: ChatMessageBan? = null,

	@SerializedName("from_type")
	val fromType: String,

	@SerializedName("from_id")
	val fromId: String? = null,

	@SerializedName("to_type")
	val toType: String,

	@SerializedName("to_id")
	val toId: String,

	@SerializedName("submitted")
	val submitted: Date,

	@SerializedName("offset")
	val offset: Long? = null,

	@SerializedName("id")
	val id: String,

	@SerializedName("text")
	val text: String
)
