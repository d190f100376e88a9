/*
 * Partial-update body for a user's BC subject. Every field is nullable and defaults to null, so a
 * caller builds it with only the values it fills: current and expectation Floats, start and end
 * Dates, the repeat flag, arrangement strings, and the top and bottom pins.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PatchUserBCSubjectBody(
    @SerializedName("current") val current: Float? = null,
    @SerializedName("expectation") val expectation: Float? = null,
    @SerializedName("start_time") val startTime: Date? = null,
    @SerializedName("repeat") val repeat: Boolean? = null,
    @SerializedName("end_time") val endTime: Date? = null,
    @SerializedName("arrangements") val arrangements: List<String>? = null,
    @SerializedName("pin_top") val pinTop: String? = null,
    @SerializedName("pin_bottom") val pinBottom: String? = null,
)
