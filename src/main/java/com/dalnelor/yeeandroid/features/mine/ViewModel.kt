/*
 * Holds the combined screen state; both mappers shown always fill the counts with non-null values.
 */
package com.dalnelor.yeeandroid.features.mine

import com.dalnelor.data.network.models.PointBalance
import com.dalnelor.yeeandroid.utils.result.DataState

data class ViewModel(
    val pointBalance: DataState<PointBalance>?,
    val userPacksCount: Int?,
    val couponsCount: Int?
)
