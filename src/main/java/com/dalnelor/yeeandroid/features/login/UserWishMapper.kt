/*
 * Maps captcha requests, login submissions and user picks onto wishes of the feature-package
 * LoginFeature. Phone and captcha are taken from the local LoginFeature's current state, not from
 * the event. Form edits return null here and go through LoginWishMapper instead.
 */
package com.dalnelor.yeeandroid.features.login

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class UserWishMapper(private val loginFeature: LoginFeature) : (LoginEvent) -> com.dalnelor.yeeandroid.feature.LoginFeature.Wish? {
    override fun invoke(event: LoginEvent): com.dalnelor.yeeandroid.feature.LoginFeature.Wish? {
        return when (event) {
            is LoginEvent.CaptchaRequested -> com.dalnelor.yeeandroid.feature.LoginFeature.Wish.CreateCaptcha(
                    loginFeature.state.phone
            )
            is LoginEvent.LoginSubmitted -> com.dalnelor.yeeandroid.feature.LoginFeature.Wish.VerifyCaptcha(
                    loginFeature.state.phone,
                    loginFeature.state.captcha
            )
            is LoginEvent.UserSelected -> com.dalnelor.yeeandroid.feature.LoginFeature.Wish.Login(event.username)
            else -> null
        }
    }
}
