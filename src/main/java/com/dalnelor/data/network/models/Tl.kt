/*
 * Holds a pair of coordinates, reading lowercase x and y JSON keys into uppercase X and Y
 * properties.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class Tl(
    @SerializedName("x")
    val X: Double,
    @SerializedName("y")
    val Y: Double,
)
