/*
 * Gson fills this from one JSON page of sheets plus an optional next-page cursor.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.batches.SheetsItem

data class BatchesPage(
    @SerializedName("next")
    val next: String? = null,

    @SerializedName("sheets")
    val sheets: List<SheetsItem>
)
