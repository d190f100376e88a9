/*
 * Coupon result state for the coupons screen, null unless given.
 */
package com.dalnelor.yeeandroid.features.coupons

import com.dalnelor.data.network.models.Coupon
import com.dalnelor.yeeandroid.utils.result.DataState

data class ViewModel(
    val coupons: DataState<List<Coupon>>? = null
)
