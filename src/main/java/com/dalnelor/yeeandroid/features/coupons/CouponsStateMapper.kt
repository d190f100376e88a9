/*
 * Projects PointsFeature state onto the coupons view model by copying only its coupons result.
 */
package com.dalnelor.yeeandroid.features.coupons

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature

@FragmentScope
class CouponsStateMapper: (PointsFeature.State) -> ViewModel {
    override fun invoke(state: PointsFeature.State): ViewModel {
        return ViewModel(state.couponsResult)
    }
}
