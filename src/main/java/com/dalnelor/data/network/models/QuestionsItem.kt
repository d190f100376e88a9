/*
 * Gson model of a question entry, holding its topics, cut source strings and an integer solution
 * result.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class QuestionsItem (

        @SerializedName("topics")
        val topics: List<TopicsItem>,

        @SerializedName("cut_sources")
        val cutSources: List<String>,

        @SerializedName("solution_result")
        val solutionResult: Int
        )
