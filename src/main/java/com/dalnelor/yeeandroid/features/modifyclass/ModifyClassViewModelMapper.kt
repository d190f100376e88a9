/*
 * Maps the shared login feature state to the view state by copying its student result into the
 * user update result.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyClassViewModelMapper : (LoginFeature.State) -> ViewModel {
    override fun invoke(state: LoginFeature.State): ViewModel {
        return ViewModel(
            updateUserResult = state.studentResult
        )
    }
}
