/*
 * Reduces the feature state to the loaded balance: a DataState.Value yields its value, and any
 * other state, null included, gives a null balance.
 */
package com.dalnelor.yeeandroid.features.points

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.PointBalance
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.utils.result.DataState

@FragmentScope
class PointsViewModelMapper: (PointsFeature.State) -> PointsViewModel {
    override fun invoke(state: PointsFeature.State): PointsViewModel = PointsViewModel(pointBalance = (state.pointBalanceResult as? DataState.Value<PointBalance>)?.value)
}
