/*
 * Gson model of a submitted question with its answers, optional sheets and related lessons. The
 * computed properties look only at the first answer item to report the option count and the answer
 * kind.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Question(
        @SerializedName("answer_sheets") val answerSheets: List<String>? = null,
        @SerializedName("submitted") val submitted: Date,
        @SerializedName("answer") val answer: List<AnswerItem>,
        @SerializedName("origin") val origin: String? = null,
        @SerializedName("question_sheets") val questionSheets: List<String>? = null,
        @SerializedName("related_lessons") val relatedLessons: QuestionRelatedLessons? = null,
        @SerializedName("_id") val id: String
) {
    val optionsNum: Int
        get() {
            val demoAnswer = answer.firstOrNull()
            val demoCheck = demoAnswer?.checks?.firstOrNull()
            // Prefers the first check's count, then the answer's own count, and defaults to 4 when
            // the list is empty or both counts are null.
            return demoCheck?.optionsNum ?: demoAnswer?.optionsNum ?: 4
        }

    fun hasNoAnswer(): Boolean = this.answer.firstOrNull()?.solutions.isNullOrEmpty()

    val isMultipleChoice: Boolean
        get() {
            val src = this.answer.firstOrNull()?.solutions?.firstOrNull()?.src
            // The !! is reached only after src matched, which implies solutions is non-null. Two
            // button solutions give true; one gives false.
            return src == "button" && answer.firstOrNull()?.solutions?.size!! > 1
        }

    val isSingleChoice: Boolean
        get() {
            val src = this.answer.firstOrNull()?.solutions?.firstOrNull()?.src
            // Also true for multiple-choice questions, since only src is checked.
            return src == "button"
        }
}
