/*
 * Projects login-feature state onto the dialog's view model by copying the feature's student
 * result. No other part of the state reaches the dialog.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyTweakTimeViewModelMapper constructor() :
    (LoginFeature.State) -> ModifyTweakTimeViewModel {
    override fun invoke(state: LoginFeature.State): ModifyTweakTimeViewModel
    = state.run {
        ModifyTweakTimeViewModel(
            updateUserResult = studentResult
        )
    }
}
