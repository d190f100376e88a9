/*
 * Gson-mapped top-level report for a finished class, holding its duration, per-lesson items, a
 * comment, a level, and the right and rate values.
 */
package com.dalnelor.data.network.models.postclassreport

import com.google.gson.annotations.SerializedName

data class PostClassReport(
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("items")
    val items: List<LessonListItem>,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("right")
    val right: Int,
    @SerializedName("rate")
    val rate: Float
)
