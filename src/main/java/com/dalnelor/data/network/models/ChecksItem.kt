/*
 * Gson reads one check entry: a required Rect, plus an optional score, options count and list of
 * SolutionsItem.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ChecksItem(

	@SerializedName("rect")
	val rect: Rect,

	@SerializedName("score")
	val score: Int? = null,

	@SerializedName("options_num")
	val optionsNum: Int? = null,

	@SerializedName("solutions")
	val solutions: List<SolutionsItem>? = null
)
