/*
 * Holds one lesson mark record as Gson reads it from JSON, each property bound to its snake_case
 * key by SerializedName; it has no behavior of its own.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The null defaults apply only when built from Kotlin code, because Gson sets fields by
 * reflection.
 */
data class LessonMark(
        @SerializedName("id")
        val id: String,
        @SerializedName("milliseconds")
        val milliseconds: Long,
        @SerializedName("submitted")
        val submitted: Date,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("lesson")
        val lesson: String,
        @SerializedName("question")
        val question: String? = null,
        @SerializedName("source")
        val source: String? = null,
        @SerializedName("comment")
        val comment: String? = null,
        @SerializedName("goto")
        val goto: String? = null,
        @SerializedName("tip_lesson")
        val tipLesson: String? = null,
        @SerializedName("type")
        val type: String
)
