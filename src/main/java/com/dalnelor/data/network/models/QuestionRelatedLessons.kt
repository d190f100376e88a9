/*
 * Gson model grouping related lessons: an optional guide lesson plus further lessons mapped by
 * string key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class QuestionRelatedLessons (
        @SerializedName("guide")
        var guide: QuestionRelatedLesson?,

        @SerializedName("next")
        var next: java.util.HashMap<String, QuestionRelatedLesson>
        )
