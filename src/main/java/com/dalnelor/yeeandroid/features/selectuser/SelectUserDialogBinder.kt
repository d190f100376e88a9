/*
 * Wires the select-user dialog to its features through MVICore bindings. Feature state goes to the
 * dialog through the view-model mapper. Dialog UI events go to the feature through the wish
 * mapper. News from the select-user feature goes to the interactor, and news from the login
 * feature goes to the UI news consumer.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class SelectUserDialogBinder(
    view: SelectUserDialog,
    private val selectUserFeature: SelectUserFeature,
    private val userFeature: LoginFeature,
    private val newsListener: SelectUserInteractor,
    private val vmtf: StateToViewModelMapper,
    private val uitf: UiEventToWishMapper,
    private val newsListener2: UiNewsConsumer
) : AndroidBindings<SelectUserDialog>(view) {
    override fun setup(view: SelectUserDialog) {
        //Feature -> UI
        binder.bind(selectUserFeature to view using vmtf named "SelectUserDialog.ViewModels")
        //UI -> Feature
        binder.bind(view to selectUserFeature using uitf named "SelectUserDialog.UIEvent1")
        //Feature news -> listener
        binder.bind(selectUserFeature.news to newsListener named "SelectUserDialog.News")
        //User feature news -> listener
        binder.bind(userFeature.news to newsListener2 named "SelectUserDialog.News")
        // Disposes the select-user feature together with the dialog, so it ends with that view.
        selectUserFeature.disposedWith(view)
    }
}
