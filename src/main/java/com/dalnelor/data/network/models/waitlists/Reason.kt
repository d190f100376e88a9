/*
 * Gson model with a nullable list of questions and a nullable description.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class Reason(

	@field:SerializedName("questions")
	val questions: List<QuestionsItem>? = null,

	@field:SerializedName("desc")
	val desc: String? = null
)
