/*
 * Gson model of one points transaction: its number, amount, type codes, the balance before and
 * after it, and the trade time as a Date.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PointTradeInfo(
        @SerializedName("trade_no") val tradeNo: String,
        @SerializedName("trade_amount") val tradeAmount: Int,
        @SerializedName("trade_type") val tradeType: Int,
        @SerializedName("business_type") val businessType: String,
        @SerializedName("amount_before") val amountBefore: Int,
        @SerializedName("amount_after") val amountAfter: Int,
        @SerializedName("trade_time") val tradeTime: Date
)
