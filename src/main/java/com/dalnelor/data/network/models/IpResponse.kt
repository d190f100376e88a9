/*
 * Gson model of a reply with a required ret string, an optional ip and an optional data list.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("ret") val ret: String,
    @SerializedName("ip") val ip: String?,
    @SerializedName("data") val data: List<String>?
)
