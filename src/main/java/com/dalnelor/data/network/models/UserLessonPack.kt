/*
 * Records one lesson pack bought by a user, linking it to an order, a BigDecimal price and its
 * buy, expiry and update dates. Lesson counts are Long values for total lessons bought and lessons
 * still left.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * No field has a default, so the constructor needs every value, and status stays a raw Int with no
 * mapping here.
 */
data class UserLessonPack(
    @SerializedName("pack_id")
    val packId: Long,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("pack_name")
    val packName: String,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("buy_time")
    val buyTime: Date,
    @SerializedName("total_lessons")
    val totalLessons: Long,    // 总课时
    @SerializedName("remain_lessons")
    val remainLessons: Long,   // 剩余课时
    @SerializedName("status")
    val status: Int,
    @SerializedName("expire_at")
    val expireAt: Date,
    @SerializedName("update_at")
    val updateAt: Date
)
