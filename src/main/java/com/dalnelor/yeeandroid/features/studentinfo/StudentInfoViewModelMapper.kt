/*
 * Maps LoginFeature state to the screen's ViewModel by copying studentResult unchanged, null
 * included.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class StudentInfoViewModelMapper : (LoginFeature.State) -> ViewModel {
    override fun invoke(state: LoginFeature.State): ViewModel =
        ViewModel(
            studentResult = state.studentResult
        )
}
