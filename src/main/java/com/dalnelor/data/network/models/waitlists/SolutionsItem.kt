/*
 * Gson model for one solution: a required id plus a nullable cuts list.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class SolutionsItem(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("cuts")
	val cuts: List<CutsItem>? = null
)
