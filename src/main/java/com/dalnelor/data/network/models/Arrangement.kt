/*
 * Gson model tying an arrangement id to an overall evaluation and a separate evaluation of its
 * solutions, both reusing the postclassreportv2 types.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.postclassreportv2.Evaluation
import com.dalnelor.data.network.models.postclassreportv2.SolutionsEvaluation

data class Arrangement(
        @SerializedName("id")
        val id: String,
        @SerializedName("evaluation")
        val evaluation: Evaluation,
        @SerializedName("solutions_evaluation")
        val solutionsEvaluation: SolutionsEvaluation
)
