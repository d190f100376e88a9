/*
 * Two Gson-mapped record shapes share a sealed parent. LessonListItem declares its lists with the
 * concrete subtypes, so Gson builds each element from that declared type and never needs to choose
 * between the subtypes.
 */
package com.dalnelor.data.network.models.postclassreport

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.Question
import java.util.Date

sealed class Track {
    /**
     * Records one answered question with its result, the average correct rate and think time, and
     * its submission time; chooses, snapshot and thinkTime are nullable because the JSON may omit
     * them.
     */
    data class SolutionTrack(
    @SerializedName("id")
    val id: String,
    @SerializedName("question")
    val question: Question,
    @SerializedName("result")
    val result: Int,
    @SerializedName("chooses")
    val chooses: List<Int>? = null,
    @SerializedName("snapshot")
    val snapshot: String? = null,
    @SerializedName("think_time")
    val thinkTime: Int? = null,
    @SerializedName("avg_correct_rate")
    val avgCorrectRate: Float,
    @SerializedName("avg_think_time")
    val avgThinkTime: Int,
    @SerializedName("submitted")
    val submitted: Date
    ) : Track()

    /**
     * Records a lighter event with only an id, a free-form type string and its submission Date.
     */
    data class TrackTrack(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("submitted")
        val submitted: Date
    ) : Track()
}
