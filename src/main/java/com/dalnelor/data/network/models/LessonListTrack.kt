/*
 * Gson model of one track record for a lesson-list entry. It points to the list entry, lesson,
 * student and user by id strings. Its type is required, while offset, question, think time, action
 * and rating may be null.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LessonListTrack(
    @SerializedName("lesson_list_id") val lessonListId: String,
    @SerializedName("submitted") val submitted: Date,
    @SerializedName("offset") val offset: Long? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("student") val student: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("lesson") val lesson: String,
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("think_time") val thinkTime: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("rating") val rating: Float? = null
)
