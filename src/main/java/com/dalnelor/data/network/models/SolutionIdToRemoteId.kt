/*
 * Pairs a local numeric id with the remote string id read from JSON.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class SolutionIdToRemoteId(
    @SerializedName("local_id") val localId: Long,
    @SerializedName("id") val id: String,
)
