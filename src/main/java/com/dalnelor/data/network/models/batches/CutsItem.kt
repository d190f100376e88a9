/*
 * Holds one cut from a batch response, with each property bound by @field:SerializedName to its
 * snake_case JSON key.
 */
package com.dalnelor.data.network.models.batches

import com.google.gson.annotations.SerializedName

/**
 * Only src is nullable, and it defaults to null.
 */
data class CutsItem(

	@field:SerializedName("answer_index")
	val answerIndex: Int,

	@field:SerializedName("check_index")
	val checkIndex: Int,

	@field:SerializedName("type")
	val type: String,

	@field:SerializedName("rect")
	val rect: Rect,

	@field:SerializedName("show_correction")
	val showCorrection: Boolean,

	@field:SerializedName("src")
	val src: String? = null,

	@field:SerializedName("id")
	val id: String
)
