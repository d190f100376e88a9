/*
 * Gson model of one lesson. Its id, description, name and submitted fields are non-null types,
 * while video, children, topic and status may be null, and submitted is parsed as a Date using the
 * Gson instance's date settings.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Lesson(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String,
    @SerializedName("video") val video: String? = null,
    @SerializedName("children") val children: List<String>? = null,
    @SerializedName("submitted")
    val submitted: Date,
    @SerializedName("name") val name: String,
    @SerializedName("topic") val topic: String? = null,
    @SerializedName("status") val status: String? = null,
)
