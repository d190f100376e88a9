/*
 * Describes a priced pack of lessons as Gson reads it from JSON, with snake_case keys mapped to
 * properties through SerializedName.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Prices are BigDecimal so decimal amounts keep exact values, and validity comes in both days and
 * weeks.
 */
data class LessonPack(
        @SerializedName("pack_id")
        val packId: Long,
        @SerializedName("pack_name")
        val packName: String,
        @SerializedName("pack_desc")
        val packDesc: String,
        @SerializedName("price")
        val price: BigDecimal,
        @SerializedName("vip_price")
        val vipPrice: BigDecimal,
        @SerializedName("list_price")
        val listPrice: BigDecimal,
        @SerializedName("lesson_count")
        val lessonCount: Long,
        @SerializedName("valid_days")
        val validDays: Long,
        @SerializedName("valid_weeks")
        val validWeeks: Long
)
