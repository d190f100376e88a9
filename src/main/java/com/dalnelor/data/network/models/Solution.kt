/*
 * Maps a solution record from JSON in which every property is nullable and defaults to null, so
 * any key may be missing.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * chooses and subResults are lists of integers, while submitted is kept as a plain String here,
 * unlike the Date used in Sheet.
 */
data class Solution(
    @SerializedName("result")
    val result: Int? = null,
    @SerializedName("ver")
    val ver: String? = null,
    @SerializedName("submitted")
    val submitted: String? = null,
    @SerializedName("task")
    val task: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("lesson_list_id")
    val lessonListId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("student")
    val student: String? = null,
    @SerializedName("assignment")
    val assignment: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("chooses")
    val chooses: List<Int>? = null,
    @SerializedName("sub_results")
    val subResults: List<Int>? = null
)
