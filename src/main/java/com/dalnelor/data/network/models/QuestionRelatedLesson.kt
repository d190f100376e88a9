/*
 * Gson model of a lesson record linked to a question, holding its submission date, lesson id and
 * user id.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class QuestionRelatedLesson (
        @SerializedName("submitted")
        val submitted: Date,

        @SerializedName("lesson_id")
        val lessonId: String,

        @SerializedName("user_id")
        val userId: String
        )
