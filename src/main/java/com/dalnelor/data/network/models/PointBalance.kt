/*
 * Gson model of points available and points already used.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class PointBalance(
        @SerializedName("amount_available") val amountAvailable: Int,
        @SerializedName("amount_used") val amountUsed: Int
)
