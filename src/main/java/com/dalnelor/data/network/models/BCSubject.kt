/*
 * Gson model of a subject's state: textbook, tutor, promotion rate, sanity, a nested
 * current-versus-expected score and a nested schedule. Nearly every field is nullable, so readers
 * must handle absent keys.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BCSubject(
    @SerializedName("textbook")
    val textbook: String?,
    @SerializedName("tutor")
    val tutor: String?,
    @SerializedName("promotion_rate")
    val promotionRate: Float?,
    @SerializedName("sanity")
    val sanity: Float?,
    @SerializedName("score")
    val score: Score?,
    @SerializedName("schedule")
    val schedule: Schedule?
) {
    data class Score(
        @SerializedName("current")
        val current: Float?,
        @SerializedName("expectation")
        val expectation: Float?
    )

    /**
     * Holds a list of arrangement strings, optional pin_top and pin_bottom values and an optional
     * start and end window; status is its only non-null field.
     */
    data class Schedule(
        @SerializedName("status")
        val status: String,
        @SerializedName("pin_top")
        val pinTop: String?,
        @SerializedName("arrangements")
        val arrangements: List<String>?,
        @SerializedName("pin_bottom")
        val pinBottom: String?,
        @SerializedName("start_time")
        val startTime: Date?,
        @SerializedName("end_time")
        val endTime: Date?
    ) {
        /**
         * Known status values to compare against status.
         */
        companion object {
            const val PUBLISHED = "published"
            const val UPLOADED = "uploaded"
        }
    }
}
