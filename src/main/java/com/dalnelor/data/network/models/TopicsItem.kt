/*
 * Holds one topic's id and title, both required, matched to JSON by Gson names.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class TopicsItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
)
