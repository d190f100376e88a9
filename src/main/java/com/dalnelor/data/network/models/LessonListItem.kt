/*
 * Gson model of one lesson-list entry. It embeds a full Lesson and has a required id, user_id and
 * status, and it adds an optional reason, rating, comment and student.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LessonListItem(
    @SerializedName("reason") val reason: Reason? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("id") val id: String,
    @SerializedName("lesson") val lesson: Lesson,
    @SerializedName("submitted") val submitted: Date,
    @SerializedName("user_id") val userId: String,
    @SerializedName("student") val student: String? = null,
    @SerializedName("status") val status: String
)
