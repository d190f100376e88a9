/*
 * Copies each field of the feature state one-to-one into a ModifyPhoneViewModel, so the view sees
 * only these five values and never the state itself.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.dalnelor.data.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class ModifyPhoneStateMapper @Inject constructor()
    : (ModifyPhoneFeature.State) -> ModifyPhoneViewModel {
    override fun invoke(state: ModifyPhoneFeature.State): ModifyPhoneViewModel =
        ModifyPhoneViewModel(
            captchaResult = state.captchaResult,
            updateUserResult = state.updateUserResult,
            captcha = state.captcha,
            phone = state.phone,
            lastCreatedCaptchaSuccessAt = state.lastCreatedCaptchaSuccessAt
        )
}
