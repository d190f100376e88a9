/*
 * Builds the modify-score screen model from the login feature state by copying only the student
 * result, and keeps no state of its own between calls.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class ModifyScoreStateMapper @Inject constructor(

): Function1<LoginFeature.State, ModifyScoreViewModel> {
    override operator fun invoke(state: LoginFeature.State): ModifyScoreViewModel {
        return ModifyScoreViewModel(
            updateUserResult = state.studentResult,
        )
    }
}
