/*
 * Gson model of one submitted answer sheet, holding its submission time, its questions and a
 * source string.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AnswerSheetsItem(
    @SerializedName("submitted")
    val submitted: Date,
    @SerializedName("questions")
    val questions: List<QuestionsItem>,
    @SerializedName("source")
    val source: String
)
