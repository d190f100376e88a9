/*
 * Builds the screen's LoginViewModel whenever the local LoginFeature state changes. It combines
 * that state with the current state read from the feature-package LoginFeature. The keyboard
 * counts as visible for any height above zero, so 0 gives false and 312 gives true.
 */
package com.dalnelor.yeeandroid.features.login

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class LoginStateMapper(private val userFeature: com.dalnelor.yeeandroid.feature.LoginFeature) : (LoginFeature.State) -> LoginViewModel {
    override fun invoke(loginState: LoginFeature.State): LoginViewModel {
        val userState = userFeature.state
        return with(userState) {
            LoginViewModel(
                    phoneTokenResult,
                    authTokenResult,
                    studentResult,
                    loginState.captcha,
                    loginState.phone,
                    loginState.isCreatingCaptcha,
                    loginState.secAfterCreateCaptcha,
                    loginState.keyboardHeight > 0
            )
        }
    }
}
