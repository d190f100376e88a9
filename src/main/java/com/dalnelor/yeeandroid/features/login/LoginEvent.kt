/*
 * User actions from the login screen; LoginWishMapper and UserWishMapper route each one to a
 * feature as a wish.
 */
package com.dalnelor.yeeandroid.features.login

sealed class LoginEvent {
    data class FormDataChanged(
            val phone: String,
            val captcha: String
    ) : LoginEvent()

    object CaptchaRequested : LoginEvent()
    object LoginSubmitted : LoginEvent()
    data class UserSelected(
            val username: String
    ) : LoginEvent()
}
