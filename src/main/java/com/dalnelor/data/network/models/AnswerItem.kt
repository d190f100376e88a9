/*
 * Gson model of one answer entry: a type, lists of checks and solutions, an option count, and
 * rects, which is the only field declared non-null.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.batches.Rect

data class AnswerItem(
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("checks")
    val checks: List<ChecksItem?>?=null,
    @SerializedName("solutions")
    val solutions: List<SolutionsItem?>?=null,
    @SerializedName("options_num")
    val optionsNum: Int?=null,
    @SerializedName("rects")
    val rects: List<Rect>
)
