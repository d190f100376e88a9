/*
 * Immutable snapshot for the phone-editing view; every field has a default, empty strings or null,
 * so an instance can be built before any state arrives.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.ResultState
import java.util.Date

data class ModifyPhoneViewModel (
    val captchaResult: ActionState? = null,
    val updateUserResult: ResultState<User>? = null,
    val captcha: String = "",
    val phone: String = "",
    val lastCreatedCaptchaSuccessAt: Date? = null
) {
    /**
     * Prints under the shorter name ViewModel rather than the class name.
     */
    override fun toString(): String =
        "ViewModel(captchaResult=$captchaResult, updateUserResult=$updateUserResult, captcha=$captcha, " +
            "phone=$phone, lastCreatedCaptchaSuccessAt=$lastCreatedCaptchaSuccessAt)"
}
