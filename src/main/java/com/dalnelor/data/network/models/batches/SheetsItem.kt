/*
 * Models one answer sheet read from JSON through Gson field names, with question-id lists,
 * per-question solutions and status fields. The companion turns a list of sheets into a URI that
 * carries the image source, the rotation and the corners of correction rectangles. Data runs from
 * each sheet's questions to their solutions to the right and wrong cuts that have showCorrection
 * set, and then into two flat coordinate lists.
 */
package com.dalnelor.data.network.models.batches

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import java.util.Date

data class SheetsItem(
    @SerializedName("submitted") val submitted: Date,
    @SerializedName("src") val src: String,
    @SerializedName("items") val items: List<LessonlistsItem>? = null,
    @SerializedName("rotation") val rotation: Int,
    @SerializedName("suggested_answers") val suggestedAnswers: List<String>? = null,
    @SerializedName("right_question_ids") val rightQuestionIds: List<String>? = null,
    @SerializedName("wrong_question_ids") val wrongQuestionIds: List<String>? = null,
    @SerializedName("empty_question_ids") val emptyQuestionIds: List<String>? = null,
    @SerializedName("free_wrong_questions") val freeWrongQuestions: List<FreeWrongQuestionsItem>? = null,
    @SerializedName("questions") val questions: List<FreeWrongQuestionsItem>? = null,
    @SerializedName("id") val id: String,
    @SerializedName("status") val status : String,
    @SerializedName("error") val error: String? = null
) {
    companion object {
        /**
         * The list must not be empty, because sheets[0] supplies source and rotation. Cuts are
         * pooled from every sheet, but only the first sheet's src and rotation are used.
         */
        fun map2AnswerSheetUri(sheets: List<SheetsItem>): Uri {
            val rightRects = mutableListOf<String>()
            val wrongRects = mutableListOf<String>()
            // Only the questions list is read, and sheets whose questions are null are skipped.
            sheets.mapNotNull { it.questions }
                .forEach { questions ->
                    questions
                        .map { it.solutions }
                        .forEach { solutions ->
                            solutions?.forEach {
                                // Each shown cut adds four values in the order tl.left, tl.top,
                                // br.left, br.top. For example, a cut from (10,20) to (30,40) adds
                                // 10,20,30,40.
                                it.rightCuts?.filter { it.showCorrection }
                                    ?.forEach { cut ->
                                        rightRects += cut.rect.tl.left.toString()
                                        rightRects += cut.rect.tl.top.toString()
                                        rightRects += cut.rect.br.left.toString()
                                        rightRects += cut.rect.br.top.toString()
                                    }
                                // Wrong cuts use the same four-value layout but go into their own
                                // list.
                                it.wrongCuts?.filter { it.showCorrection }
                                    ?.forEach { cut ->
                                        wrongRects += cut.rect.tl.left.toString()
                                        wrongRects += cut.rect.tl.top.toString()
                                        wrongRects += cut.rect.br.left.toString()
                                        wrongRects += cut.rect.br.top.toString()
                                    }

                            }
                        }
                }

            // The scheme and the path are both "sheet", followed by the source and rotation query
            // parameters.
            return Uri.Builder()
                .scheme("sheet").path("sheet")
                .appendQueryParameter(
                    "source",
                    sheets[0].src
                )
                .appendQueryParameter(
                    "rotation",
                    sheets[0].rotation.toString()
                )
                .run {
                    // Each rectangle parameter is added only if its list has entries, so with no
                    // shown cuts the URI holds only source and rotation.
                    var temp = this
                    if (rightRects.isNotEmpty()) {
                        val rects = rightRects.joinToString(",")
                        temp = temp.appendQueryParameter("right_rects", rects)
                    }

                    if (wrongRects.isNotEmpty()) {
                        val rects = wrongRects.joinToString(",")
                        temp = temp.appendQueryParameter("wrong_rects", rects)
                    }
                    temp
                }.build()
        }
    }
}
