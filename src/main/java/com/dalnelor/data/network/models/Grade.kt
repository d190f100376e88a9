/*
 * Holds one grade record from JSON. Unlike the Date-typed models here, submitted stays a raw
 * String, and grade is an Int kept beside the name string.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("parent") val parent: String,
    @SerializedName("submitted") val submitted: String,
    @SerializedName("grade") val grade: Int,
    @SerializedName("name") val name: String,
    @SerializedName("schoolYear") val schoolYear: String,
)
