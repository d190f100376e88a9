/*
 * Wires the score dialog to LoginFeature with three bindings: UI events pass through
 * ModifyScoreActionMapper into the feature, feature state passes through ModifyScoreStateMapper
 * back into the dialog's accept, and feature news goes to ModifyScoreNewsListener.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class ModifyScoreDialogBindings @Inject constructor(
    view: ModifyScoreDialog,
    private val userFeature: LoginFeature,
    private val uitf: ModifyScoreActionMapper,
    private val vmtf: ModifyScoreStateMapper,
    private val newsListener: ModifyScoreNewsListener
) : AndroidBindings<ModifyScoreDialog>(view) {
    override fun setup(view: ModifyScoreDialog) {
        binder.bind(
            view to userFeature
                using uitf named "ModifyScoreDialog.UIEvent"
        )
        binder.bind(
            userFeature to view
                using vmtf named "ModifyScoreDialog.ViewModel"
        )
        // News passes unmapped; the listener filters it itself.
        binder.bind(
            userFeature.news to newsListener
                named "ModifyScoreDialog.News"
        )
    }
}
