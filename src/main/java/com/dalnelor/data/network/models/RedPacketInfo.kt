/*
 * Gson model of one red packet trade record, holding its number, amount, type codes, balances
 * before and after, and time.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Amounts and balances are plain integers, and nothing here checks that amountAfter follows from
 * amountBefore and tradeAmount.
 */
data class RedPacketInfo (
        @SerializedName("trade_no")
        val tradeNo: String,

        @SerializedName("trade_amount")
        val tradeAmount: Int,

        @SerializedName("trade_type")
        val tradeType: Int,

        @SerializedName("business_type")
        val businessType: String,

        @SerializedName("amount_before")
        val amountBefore: Int,

        @SerializedName("amount_after")
        val amountAfter: Int,

        @SerializedName("trade_time")
        val tradeTime: Date
        )
