/*
 * Gson reads one evaluation JSON object into this immutable value type, and each SerializedName
 * ties a snake_case key, such as interaction_times, to its property.
 */
package com.dalnelor.data.network.models.postclassreportv2

import com.google.gson.annotations.SerializedName

data class Evaluation(
    @SerializedName("level") val level: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("enthusiasm") val enthusiasm: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("interaction_times") val interactionTimes: Int
)
