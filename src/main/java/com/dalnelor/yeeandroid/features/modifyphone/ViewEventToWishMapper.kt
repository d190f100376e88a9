/*
 * Forwards only form edits to the phone feature as FormDataChanged wishes. Clicks give null and
 * reach only the login feature, through the other mapper.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class ViewEventToWishMapper : (ModifyPhoneViewEvent) -> ModifyPhoneFeature.ModifyPhoneWish? {
    override fun invoke(event: ModifyPhoneViewEvent): ModifyPhoneFeature.ModifyPhoneWish? {
        return when (event) {
            is ModifyPhoneViewEvent.FormDataChanged ->
                ModifyPhoneFeature.ModifyPhoneWish.FormDataChanged(
                    phone = event.phone,
                    captcha = event.captcha
                )
            else -> null
        }
    }
}
