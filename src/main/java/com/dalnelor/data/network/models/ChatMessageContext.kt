/*
 * Gson reads what a message refers to: a context type, a lesson id and an offset.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ChatMessageContext(

	@SerializedName("type")
	val type: String,

	@SerializedName("lesson_id")
	val lessonId: String,

	@SerializedName("offset")
	val offset: Long
)
