/*
 * Gson fills this top-level report by reading each JSON key into its own model: Evaluation,
 * SolutionsEvaluation, and a list of ReportEvent.LessonReportItem entries.
 */
package com.dalnelor.data.network.models.postclassreportv2

import com.google.gson.annotations.SerializedName

data class PostClassReportV2(
    @SerializedName("evaluation") val evaluation: Evaluation,
    @SerializedName("solutions_evaluation") val solutionsEvaluation: SolutionsEvaluation,
    @SerializedName("report_items") val reportItems: List<ReportEvent.LessonReportItem>,
)
