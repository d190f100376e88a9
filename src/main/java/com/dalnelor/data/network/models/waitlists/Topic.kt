/*
 * Gson model of a topic; the snake_case key type_name maps to typeName, which is the only nullable
 * field.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class Topic(

	@field:SerializedName("type_name")
	val typeName: String? = null,

	@field:SerializedName("index")
	val index: Int,

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("title")
	val title: String
)
