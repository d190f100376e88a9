/*
 * Gson model of one cut, holding its source string, id and an answer index.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class CutsItem(
    @SerializedName("answerIndex")
    val answerIndex: Int,
    @SerializedName("src")
    val src: String,
    @SerializedName("id")
    val id: String
)
