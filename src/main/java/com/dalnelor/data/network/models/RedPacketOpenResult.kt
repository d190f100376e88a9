/*
 * Gson model of the result of opening a red packet, holding the amount, the crit count and integer
 * coupon entries keyed by string.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class RedPacketOpenResult (

        @SerializedName("amount")
        val amount: Int,

        @SerializedName("crit_times")
        val critTimes: Int,

        @SerializedName("coupon_info")
        val couponInfo: HashMap<String, Int>
        )
