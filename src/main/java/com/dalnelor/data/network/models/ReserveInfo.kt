/*
 * Gson-mapped reservation record; each field reads the snake_case JSON key named in its
 * annotation, with coupon ids arriving as one String and reserve_time as a Date.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReserveInfo(
    @SerializedName("reserve_no") val reserveNo: String,
    @SerializedName("pack_id") val packId: Long,
    @SerializedName("reserve_count") val reserveCount: Int,
    @SerializedName("reserve_type") val reserveType: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("coupon_ids") val couponIds: String,
    @SerializedName("reserve_time") val reserveTime: Date
)
