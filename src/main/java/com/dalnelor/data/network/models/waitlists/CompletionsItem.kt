/*
 * Gson model pairing a day, parsed as a Date, with that day's waitlist entries.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CompletionsItem(
    @SerializedName("day") val day: Date,
    @SerializedName("items") val items: List<LessonlistsItem>
)
