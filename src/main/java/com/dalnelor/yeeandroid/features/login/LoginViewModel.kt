/*
 * Everything the login screen renders, merged from both login features by LoginStateMapper and
 * UserStateMapper. The three result fields come from the feature-package LoginFeature and default
 * to null; the rest mirror the local form state.
 */
package com.dalnelor.yeeandroid.features.login

import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.ResultState

data class LoginViewModel constructor(
        val phoneTokenResult: DataState<PhoneToken>? = null,
        val authTokenResult: DataState<JWTToken>? = null,
        val studentResult: ResultState<User>? = null,

        val captcha: String = "",
        val phone: String = "",

        val isCreatingCaptcha: Boolean = false,
        val secAfterCreateCaptcha: Int? = null,

        val isKeyboardvisible: Boolean = false
)
