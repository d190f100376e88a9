/*
 * Builds the fragment's ViewModel from feature state by copying only reportResult; other State
 * fields never reach the view.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import javax.inject.Inject

@FragmentScope
class ViewModelMapper @Inject constructor() : (PostClassReportFeature.State) -> ViewModel {
    override fun invoke(state: PostClassReportFeature.State): ViewModel {
        return ViewModel(
            reportResult = state.reportResult
        )
    }
}
