/*
 * Maps one sheet record from JSON, binding each property to the key named in its SerializedName
 * annotation, such as user_id to userId.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only error, questionSheet, rotation and toRemove are nullable with null defaults, and submitted
 * is read as a Date.
 */
data class Sheet(
    @SerializedName("id")
    val id: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("question_sheet")
    val questionSheet: String? = null,
    @SerializedName("h")
    val h: Long,
    @SerializedName("w")
    val w: Long,
    @SerializedName("rotation")
    val rotation: Int? = null,
    @SerializedName("toRemove")
    val toRemove: Boolean? = null,
    @SerializedName("submitted")
    val submitted: Date,
)
