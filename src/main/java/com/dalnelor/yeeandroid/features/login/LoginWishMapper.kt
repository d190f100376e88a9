/*
 * Turns only form edits into a local LoginFeature wish and returns null for every other event,
 * which UserWishMapper handles instead.
 */
package com.dalnelor.yeeandroid.features.login

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class LoginWishMapper : (LoginEvent) -> LoginFeature.Wish? {
    override fun invoke(event: LoginEvent): LoginFeature.Wish? {
        return when (event) {
            is LoginEvent.FormDataChanged -> LoginFeature.Wish.FormDataChanged(
                    event.phone,
                    event.captcha
            )
            else -> null
        }
    }
}
