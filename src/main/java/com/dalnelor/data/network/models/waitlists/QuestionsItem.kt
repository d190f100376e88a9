/*
 * Gson model for one question, with a required src and id and an optional, nullable list of
 * solutions.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class QuestionsItem(

	@field:SerializedName("src")
	val src: String,

	@field:SerializedName("solutions")
	val solutions: List<SolutionsItem>? = null,

	@field:SerializedName("id")
	val id: String
)
