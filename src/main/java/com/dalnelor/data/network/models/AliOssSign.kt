/*
 * Gson model pairing a signature with the id sent under the JSON key accessId.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class AliOssSign(
    @SerializedName("signature")
    val signature: String,
    @SerializedName("accessId")
    val accessKeyId: String
)
