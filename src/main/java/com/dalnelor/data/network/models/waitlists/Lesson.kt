/*
 * Gson model of a lesson's content; lessonEndOffset is derived from the optional video's duration,
 * not from the lesson's own duration field.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.Teacher

/**
 * 上课内容
 */
data class Lesson(
    @SerializedName("effective_duration")
    val effectiveDuration: Double,
    @SerializedName("name") val name: String,
    @SerializedName("topic") val topic: Topic?,
    @SerializedName("video") val video: Video?,
    @SerializedName("duration") val duration: Double,
    @SerializedName("teacher") val teacher: Teacher?,
    @SerializedName("tutor") val tutor: Teacher?,
    @SerializedName("cover_page") val coverPage: String?,
    @SerializedName("intro_pages") val introPages: List<IntroPage>?,
    @SerializedName("id") val id: String,
) {
    /**
     * 课程结束时间
     */
    val lessonEndOffset: Long
        get() = video?.let {
            // A missing video or a duration of zero or less yields 0.
            if (it.duration > 0) {
                // Scaled by 1000 and pulled back 500, so a duration of 60 gives 59500.
                it.duration * 1000 - 500
            } else {
                0
            }
        }?.toLong() ?: 0
}
