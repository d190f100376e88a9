/*
 * Gson model of an intro page: a source string and its type.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class IntroPage(
    @SerializedName("source") val source: String,
    @SerializedName("type") val type: String
)
