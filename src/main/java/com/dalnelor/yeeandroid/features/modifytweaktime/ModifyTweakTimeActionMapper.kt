/*
 * Converts the tweak-time dialog's UI events into login-feature wishes, so the presenter can pass
 * dialog input to the feature as a user update.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyTweakTimeActionMapper constructor(userFeature: LoginFeature) :
    (ModifyTweakTimeEvent) -> LoginFeature.Wish {
    override fun invoke(event: ModifyTweakTimeEvent): LoginFeature.Wish = when (event) {
        is ModifyTweakTimeEvent.TweakTimeModify -> LoginFeature.Wish.UpdateStudentInfo(
            null,
            body2 = PatchUserBCSubjectBody(
                startTime = event.tweakime,
                repeat = event.repeat
            )
        )
    }
}
