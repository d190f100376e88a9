/*
 * Request body that pairs a required solution id with a snapshot string.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class PatchSolutionBody(
    @SerializedName("id") val id: String,
    @SerializedName("snapshot") val snapshot: String
)
