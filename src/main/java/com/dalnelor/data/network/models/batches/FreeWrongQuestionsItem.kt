/*
 * Maps one JSON item with src and id; solutions is nullable and defaults to null in the
 * constructor.
 */
package com.dalnelor.data.network.models.batches

import com.google.gson.annotations.SerializedName

data class FreeWrongQuestionsItem(

	@field:SerializedName("src")
	val src: String,

	@field:SerializedName("solutions")
	val solutions: List<SolutionsItem>? = null,

	@field:SerializedName("id")
	val id: String
)
