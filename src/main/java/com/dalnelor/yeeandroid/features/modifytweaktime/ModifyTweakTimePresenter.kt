/*
 * Wires the tweak-time dialog to the shared login feature through MVICore bindings. Dialog events
 * pass through the action mapper and become wishes. Feature state passes through the view-model
 * mapper back to the dialog. Feature news goes to the news listener.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ModifyTweakTimePresenter constructor(
    view: ModifyTweakTimeDialog,
    private val userFeature: LoginFeature,
    private val uitf: ModifyTweakTimeActionMapper,
    private val vmtf: ModifyTweakTimeViewModelMapper,
    private val newsListener: ModifyTweakTimeNewsListener
) :
    AndroidBindings<ModifyTweakTimeDialog>(view) {
    override fun setup(view: ModifyTweakTimeDialog) {
        binder.bind(view to userFeature using uitf named "ModifyTweakTimeDialog.UIEvent")

        binder.bind(userFeature to view using vmtf named "ModifyTweakTimeDialog.ViewModel")

        // News is a separate stream of one-off events, so the success handling runs once per event
        // and not on every state emission.
        binder.bind(userFeature.news to newsListener named "ModifyTweakTimeDialog.News")
    }

}
