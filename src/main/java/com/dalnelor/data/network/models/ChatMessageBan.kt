/*
 * Gson reads the single boolean trigger flag that a chat message may carry as its ban.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ChatMessageBan(

	@SerializedName("trigger")
	val trigger: Boolean
)
