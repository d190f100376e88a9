/*
 * Builds the same ViewModel from an incoming points state and reads lesson packs from the injected
 * LessonPackFeature's current state. The counts follow the same rules as in CouponPointStateMapper
 * and default to 0 for non-Value results or null lists.
 */
package com.dalnelor.yeeandroid.features.mine

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.enum_.CouponStatus
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.utils.result.DataState

@FragmentScope
class LessonPackStateMapper(
    private val lessonPacksFeature: LessonPackFeature
) : (PointsFeature.State) -> ViewModel {
    override fun invoke(state: PointsFeature.State): ViewModel {
        val currentDate = TimeUtils.getNowDate()
        // Coupon and Points
        val pointBalance = state.pointBalanceResult

        // Lesson Packs
        val packsState = lessonPacksFeature.state
        val userPacks = packsState.userPacksResult
        // For example, a Value wrapping a list of 3 packs gives 3, while a Value wrapping null, or
        // any other DataState, gives 0.
        val userPackCount = userPacks.let { if (it is DataState.Value) it.value?.size ?: 0 else 0 }

        // Only unused coupons that have not yet expired are counted
        val coupons = state.couponsResult
        val couponsCount = coupons.let {
            if (it is DataState.Value) {
                it.value?.count { coupon ->
                    coupon.status == CouponStatus.UnUsed.value && coupon.expireAt.after(currentDate)
                } ?: 0
            } else {
                0
            }
        }

        // Combine states
        return ViewModel(pointBalance, userPackCount, couponsCount)
    }
}
