/*
 * Holds one solution's id and its cut lists from JSON. Any list is null when absent.
 */
package com.dalnelor.data.network.models.batches

import com.google.gson.annotations.SerializedName

data class SolutionsItem(
    @SerializedName("id") val id: String,
    @SerializedName("cuts") val cuts: List<CutsItem>? = null,
    @SerializedName("right_cuts") val rightCuts: List<CutsItem>? = null,
    @SerializedName("wrong_cuts") val wrongCuts: List<CutsItem>? = null,
    @SerializedName("empty_cuts") val emptyCuts: List<CutsItem>? = null
)
