/*
 * Maps fragment events to points wishes: StartEvent loads the point balance, ResumeEvent loads
 * coupons, and anything else becomes null.
 */
package com.dalnelor.yeeandroid.features.mine

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature

@FragmentScope
class UiEventMapper : (MineEvent) -> PointsFeature.Wish? {
    override fun invoke(event: MineEvent): PointsFeature.Wish? = when (event) {
        is MineEvent.StartEvent -> PointsFeature.Wish.LoadPointBalanceWish
        is MineEvent.ResumeEvent -> PointsFeature.Wish.LoadCouponsWish
        else -> null
    }
}
