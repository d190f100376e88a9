/*
 * Turns send and submit clicks into login wishes. It reads phone and captcha from the phone
 * feature's current state rather than from the event, so the form edit must already have been
 * reduced. Form edits yield null.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ViewEventToUserActionMapper(
    private val modifyPhoneFeature: ModifyPhoneFeature
) : (ModifyPhoneViewEvent) -> LoginFeature.Wish? {
    override fun invoke(event: ModifyPhoneViewEvent): LoginFeature.Wish? {
        return when (event) {
            is ModifyPhoneViewEvent.SendCaptchaClicked ->
                LoginFeature.Wish.CreateCaptcha(modifyPhoneFeature.state.phone)
            is ModifyPhoneViewEvent.SubmitClicked ->
                LoginFeature.Wish.UpdateUserPhone(
                    phone = modifyPhoneFeature.state.phone,
                    captcha = modifyPhoneFeature.state.captcha
                )
            else -> null
        }
    }
}
