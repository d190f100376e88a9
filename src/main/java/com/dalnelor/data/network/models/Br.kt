/*
 * Gson reads a JSON object with x and y numbers into this point.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class Br(

	@SerializedName("x")
	val X: Double,

	@SerializedName("y")
	val Y: Double
)
