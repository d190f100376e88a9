/*
 * Wires the dialog to LoginFeature through three named bindings when the dialog's
 * onFirstViewCreated calls setup. Dialog UiEvents become wishes through UiEventToWishMapper,
 * feature state becomes a ViewModel through ModifyClassViewModelMapper and reaches the dialog's
 * accept, and feature news goes to ModifyClassNewsListener. The binder comes from AndroidBindings,
 * which scopes it to the view's lifecycle.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyClassPresenter(
    view: ModifyClassDialog,
    private val userFeature: LoginFeature,
    private val uitf: UiEventToWishMapper,
    private val vmtf: ModifyClassViewModelMapper,
    private val newsListener: ModifyClassNewsListener
) : AndroidBindings<ModifyClassDialog>(view) {

    override fun setup(view: ModifyClassDialog) {
        // 1. Accept the wish
        binder.bind(
            (
                (view to userFeature using uitf) named
                "ModifyClassDialog.UIEvent"
            )
        )

        // 2. Map the feature state to UIState
        binder.bind(
            (
                (userFeature to view using vmtf) named
                "ModifyClassDialog.ViewModel"
            )
        )

        // 3. News listener
        binder.bind(
            (
                userFeature.news to newsListener named
                "ModifyPhoneDialog.News"
            )
        )
    }
}
