package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

/**
 * 上次观看到的位置
 */
data class LastExit(
    @SerializedName("offset")
    val offset: Long,
    @SerializedName("lesson")
    val lesson: String,
)
