/*
 * Models a coupon decoded from JSON by Gson, and adds a display name worked out from the coupon
 * code on the client side.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Coupon(
  @SerializedName("coupon_id") val id: Long,
  @SerializedName("coupon_code") val couponCode: String,
  @SerializedName("type") val type: Int,
  @SerializedName("status") val status: Int,
  @SerializedName("effect_at") val effectAt: Date,
  @SerializedName("expire_at") val expireAt: Date,
) {
  /**
   * This getter has no backing field, so Gson neither fills nor writes it. Any code other than the
   * three listed, such as "abc", gives "".
   */
  val couponName: String
    get() = when (couponCode) {
      "xqbg" -> "学情报告券"
      "tfks" -> "提分课时券"
      "zyfx" -> "作业分析券"
      else -> ""
    }
}
