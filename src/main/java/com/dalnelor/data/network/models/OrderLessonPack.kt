/*
 * Wraps the single order_id value Gson reads from JSON.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class OrderLessonPack(@SerializedName("order_id") val orderId: String)
