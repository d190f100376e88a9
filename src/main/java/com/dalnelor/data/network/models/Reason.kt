/*
 * Gson model of a reason record with a required list of sheets and optional score, total,
 * assignment, rank and assignment name.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * The null defaults apply when Kotlin code builds the class; any field missing from the JSON stays
 * null.
 */
data class Reason (
        @SerializedName("sheets")
        val sheets: List<String>,

        @SerializedName("score")
        val score: Float? = null,

        @SerializedName("total")
        val total: Float? = null,

        @SerializedName("assignment")
        val assignment: String? = null,

        @SerializedName("rank")
        val rank: Int? = null,

        @SerializedName("assignmentName")
        val assignmentName: String? = null
)
