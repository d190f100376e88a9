/*
 * Builds the view model when PostClassReportFeature emits, pairing the report duration with
 * BreaktimeFeature's current media fields.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import com.dalnelor.yeeandroid.utils.result.DataState

@FragmentScope
class FeatureStateMapper(private val feature: BreaktimeFeature) : (PostClassReportFeature.State) -> BreaktimeViewModel {
    override fun invoke(state: PostClassReportFeature.State): BreaktimeViewModel {
        // The media fields come from the live BreaktimeFeature state, not from the incoming state.
        return BreaktimeViewModel(
                feature.state.orientation,
                feature.state.curWisdom,
                feature.state.curPicture,
                feature.state.curVidAuth,
                ((state.reportResult as? DataState.Value<PostClassReportV2>)?.value?.evaluation?.duration
                        ?: 0L).toInt()
        )
    }
}
