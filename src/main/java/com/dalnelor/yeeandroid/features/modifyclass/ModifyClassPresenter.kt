package com.dalnelor.yeeandroid.features.modifyclass

import com.badoo.mvicore.android.AndroidBindings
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

    /**
     * Three connections: view events become feature wishes, feature state becomes the view model,
     * and feature news goes to the news listener. The string passed with each connection is its
     * name.
     */
    override fun setup(view: ModifyClassDialog) {
        // 1. Accept the wish
        binder.bind(
            f.a.a.b.d.a(
                f.a.a.b.d.a(view to userFeature, uitf),
                "ModifyClassDialog.UIEvent"
            )
        )

        // 2. Map the feature state to UIState
        binder.bind(
            f.a.a.b.d.a(
                f.a.a.b.d.a(userFeature to view, vmtf),
                "ModifyClassDialog.ViewModel"
            )
        )

        // 3. News listener
        binder.bind(
            f.a.a.b.d.a(
                userFeature.news to newsListener,
                "ModifyPhoneDialog.News"
            )
        )
    }
}
