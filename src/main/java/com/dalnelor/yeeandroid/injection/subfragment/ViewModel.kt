/*
 * Point trades to display, or null when no loaded result exists.
 */
package com.dalnelor.yeeandroid.injection.subfragment

import com.dalnelor.data.network.models.PointTradeInfo

data class ViewModel (
    val pointTrades: List<PointTradeInfo>? = null
)
