/*
 * Converts a lesson-pack state into the combined ViewModel, reading the points state from the
 * injected PointsFeature each time it is invoked. The point balance passes through unchanged. The
 * pack and coupon counts fall back to 0 when their result is not a DataState.Value or holds a null
 * list. LessonPackStateMapper does the same with the two features' roles swapped.
 */
package com.dalnelor.yeeandroid.features.mine

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.enum_.CouponStatus
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.utils.result.DataState

@FragmentScope
class CouponPointStateMapper(
    private val couponAndPointFeature: PointsFeature
) : (LessonPackFeature.State) -> ViewModel {
    override fun invoke(state: LessonPackFeature.State): ViewModel {
        // Read once per call; because after() is strict, a coupon whose expireAt equals this
        // instant counts as expired.
        val currentDate = TimeUtils.getNowDate()
        // Coupon and Points
        val couponPointState = couponAndPointFeature.state
        val pointBalance = couponPointState.pointBalanceResult

        // Lesson Packs
        val userPacks = state.userPacksResult
        val userPackCount = userPacks.let { if (it is DataState.Value) it.value?.size ?: 0 else 0 }

        // Only unused coupons that have not yet expired are counted
        val coupons = couponPointState.couponsResult
        val couponsCount = coupons.let {
            if (it is DataState.Value) {
                it.value?.count { coupon ->
                    coupon.status == CouponStatus.UnUsed.value && coupon.expireAt.after(currentDate)
                } ?: 0
            } else {
                // A non-Value coupon result reads as 0, not unknown, so the screen cannot tell
                // "not loaded" from "no coupons".
                0
            }
        }

        // Combine states
        return ViewModel(pointBalance, userPackCount, couponsCount)
    }
}
