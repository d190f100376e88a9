package com.dalnelor.yeeandroid.features.points

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature

@FragmentScope
class PointsEventMapper: (PointsEvent) -> PointsFeature.Wish {

    /**
     * Create loads the balance and Start loads the trades. A new event fails to compile until it
     * is mapped here.
     */
    override fun invoke(event: PointsEvent): PointsFeature.Wish = when (event) {
        is PointsEvent.Create -> PointsFeature.Wish.LoadPointBalanceWish
        is PointsEvent.Start -> PointsFeature.Wish.LoadPointTradesWish
    }

}
