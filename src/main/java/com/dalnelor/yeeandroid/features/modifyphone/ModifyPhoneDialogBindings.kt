/*
 * Wires the phone-change dialog to two features through mvicore bindings. View events go both to
 * the shared login feature, which sends captchas and updates the user, and to the local phone
 * feature, which keeps the form fields. The login feature's news becomes wishes on the local
 * feature. The local feature's state drives the dialog, and its news goes to the effect handler.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyPhoneDialogBindings(
    view: ModifyPhoneDialog,
    private val userFeature: LoginFeature,
    private val modifyPhoneFeature: ModifyPhoneFeature,
    private val newsListener: ModifyPhoneEffectHandler,
    private val uitf1: ViewEventToUserActionMapper,
    private val uitf2: ViewEventToWishMapper,
    private val vmtf1: ModifyPhoneStateMapper
) : AndroidBindings<ModifyPhoneDialog>(view) {
    override fun setup(view: ModifyPhoneDialog) {
        binder.bind(
            modifyPhoneFeature to view using vmtf1 named "ModifyPhoneDialog.ViewModels"
        )

        // Send and submit clicks become login wishes; any event the mapper turns into null is not
        // forwarded.
        binder.bind(
            view to userFeature using uitf1 named "ModifyPhoneDialog.UIEvent1"
        )

        binder.bind(
            view to modifyPhoneFeature using uitf2 named "ModifyPhoneDialog.UIEvent2"
        )

        // Forward the user feature's captcha and update results into this feature
        binder.bind(
            userFeature.news to modifyPhoneFeature using { news ->
                when (news) {
                    is LoginFeature.News.CreateCaptchaNews -> {
                        ModifyPhoneFeature.ModifyPhoneWish.CaptchaResultChanged(
                            captchaResult = news.result
                        )
                    }
                    is LoginFeature.News.StudentInfoNews -> {
                        ModifyPhoneFeature.ModifyPhoneWish.UpdateUserResultChanged(
                            updateUserResult = news.result
                        )
                    }
                    else -> null
                }
            }
        )
        binder.bind(
            modifyPhoneFeature.news to newsListener named "ModifyPhoneDialog.News"
        )

        // Ties the local feature's disposal to the dialog view, so the feature stops when the view
        // goes away.
        modifyPhoneFeature.disposedWith(view)
    }
}
