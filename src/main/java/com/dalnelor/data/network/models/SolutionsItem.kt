/*
 * Maps one solutions item from JSON: a txt string, a src string and a list of Rect values.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.batches.Rect

data class SolutionsItem(
    @SerializedName("txt")
    val txt: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("rects")
    val rects: List<Rect>
)
