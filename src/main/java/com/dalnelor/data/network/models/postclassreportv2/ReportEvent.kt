/*
 * Gson-mapped models for events in a post-class report, each tied to a JSON key through
 * SerializedName. A ReportEvent carries its submission Date plus up to three optional payloads: a
 * track event, a solution event or a lesson report. LessonReportItem holds its own list of
 * ReportEvent, so the structure nests recursively.
 */
package com.dalnelor.data.network.models.postclassreportv2

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.waitlists.Lesson
import java.util.Date

/**
 * The three payload fields all default to null, and nothing here requires exactly one of them, so
 * consumers must null-check each.
 */
class ReportEvent(
        @SerializedName("submitted") val submitted: Date,
        @SerializedName("track") val track: TrackEvent? = null,
        @SerializedName("solution") val solution: SolutionEvent? = null,
        @SerializedName("lesson_report") val lessonReport: LessonReportItem? = null
) {

    /**
     * Only rating is optional; lesson_list_id links it to a lesson list, as in the other payloads.
     */
    data class TrackEvent(
            @SerializedName("submitted") val submitted: Date,
            @SerializedName("id") val id: String,
            @SerializedName("type") val type: String,
            @SerializedName("lesson_list_id") val LessonListId: String,
            @SerializedName("rating") val rating: Float? = null

    )

    /**
     * Per-answer details (chooses, sub_results, think_time, snapshot) may be null, while the four
     * aggregate fields after the blank line are non-null.
     */
    data class SolutionEvent(
            @SerializedName("submitted") val submitted: Date,
            @SerializedName("id") val id: String,
            @SerializedName("mark_type") val markType: String,
            @SerializedName("lesson_list_id") val LessonListId: String,
            @SerializedName("snapshot") val snapshot: String? = null,
            @SerializedName("lesson_id") val LessonId: String,
            @SerializedName("question") val question: Question,
            @SerializedName("result") val result: Int,
            @SerializedName("chooses") val chooses: List<Int>? = null,
            @SerializedName("sub_results") val subResults: List<Int>? = null,
            @SerializedName("think_time") val thinkTime: Int? = null,

            @SerializedName("avg_think_time") val avgThinkTime: Int,
            @SerializedName("avg_correct_rate") val avgCorrectRate: Float,
            @SerializedName("all_solutions_count") val allSolutionsCount: Int,
            @SerializedName("all_right_count") val allRightCount: Int
    )

    /**
     * events nests further ReportEvent objects, so a lesson report may contain other lesson
     * reports.
     */
    data class LessonReportItem(
            @SerializedName("evaluation") val evaluation: Evaluation,
            @SerializedName("solutions_evaluation") val solutionsEvaluation: SolutionsEvaluation,
            @SerializedName("lesson_list_id") val LessonListId: String,
            @SerializedName("rating") val rating: Float? = null,
            @SerializedName("events") val events: List<ReportEvent>,
            @SerializedName("lesson") val lesson: Lesson? = null,
            @SerializedName("mark") val mark: LessonMark? = null
    )
}
