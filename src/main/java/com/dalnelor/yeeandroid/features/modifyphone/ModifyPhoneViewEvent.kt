/*
 * Lists the dialog's user events: form edits carrying both field values, and two clicks.
 */
package com.dalnelor.yeeandroid.features.modifyphone

sealed class ModifyPhoneViewEvent {
    data class FormDataChanged(
        val phone: String,
        val captcha: String
    ) : ModifyPhoneViewEvent()

    object SendCaptchaClicked : ModifyPhoneViewEvent()
    object SubmitClicked : ModifyPhoneViewEvent()
}
