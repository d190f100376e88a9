/*
 * Counterpart of LoginStateMapper, triggered by the feature-package LoginFeature's state. It takes
 * the three result fields from that new state and reads the form, countdown and keyboard fields
 * from the local LoginFeature's current state. A change in either feature therefore yields a full
 * LoginViewModel.
 */
package com.dalnelor.yeeandroid.features.login

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class UserStateMapper(private val loginFeature: LoginFeature) : (com.dalnelor.yeeandroid.feature.LoginFeature.State) -> LoginViewModel {
    override fun invoke(userState: com.dalnelor.yeeandroid.feature.LoginFeature.State): LoginViewModel {
        return with(userState) {
            LoginViewModel(
                    phoneTokenResult,
                    authTokenResult,
                    studentResult,
                    loginFeature.state.captcha,
                    loginFeature.state.phone,
                    loginFeature.state.isCreatingCaptcha,
                    loginFeature.state.secAfterCreateCaptcha,
                    loginFeature.state.keyboardHeight > 0
            )
        }
    }
}
