/*
 * Builds the view model when BreaktimeFeature emits, taking the report duration from
 * PostClassReportFeature's current state.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import com.dalnelor.yeeandroid.utils.result.DataState

@FragmentScope
class UiStateMapper(private val feature: PostClassReportFeature) : (BreaktimeFeature.State) -> BreaktimeViewModel {
    override fun invoke(state: BreaktimeFeature.State): BreaktimeViewModel {
        // Media fields come from the incoming state; duration is looked up on the other feature at
        // call time.
        return BreaktimeViewModel(
                state.orientation,
                state.curWisdom,
                state.curPicture,
                state.curVidAuth,
                ((feature.state.reportResult as? DataState.Value<PostClassReportV2>)?.value?.evaluation?.duration
                        ?: 0L).toInt()
        )
    }
}
