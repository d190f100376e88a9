/*
 * Turns a PointsFeature.State into the point records ViewModel. Only a DataState.Value result
 * supplies the trade list. Every other DataState case yields null, which the fragment shows as an
 * empty list.
 */
package com.dalnelor.yeeandroid.injection.subfragment

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.PointTradeInfo
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.utils.result.DataState
import javax.inject.Inject

@FragmentScope
class PointRecordsMapper @Inject constructor(): (PointsFeature.State) -> ViewModel {
    override fun invoke(state: PointsFeature.State): ViewModel {
        return ViewModel(
            (state.pointTradesResult as? DataState.Value<List<PointTradeInfo>>)?.value
        )
    }
}
