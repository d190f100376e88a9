/*
 * Wires SheetsFragment and SheetsFeature together in both directions with an MVICore binder, so
 * feature state reaches the view through a view-model mapper and view events reach the feature as
 * wishes.
 */
package com.dalnelor.yeeandroid.features.sheets

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class SheetsViewBinder @Inject constructor(
    view: SheetsFragment,
    private val feature: SheetsFeature,
    private val vmtf1: SheetsViewModelMapper,
    private val uitf1: SheetsUiEventMapper
) : AndroidBindings<SheetsFragment>(view) {

    override fun setup(view: SheetsFragment) {
        // Each new feature state is mapped by vmtf1 before it reaches the fragment, and the name
        // labels this connection.
        binder.bind(feature to view using vmtf1 named "SheetsFragment.ViewModels")
        // Fragment events pass through uitf1, which turns them into wishes for the feature.
        binder.bind(view to feature using uitf1 named "SheetsFragment.UIEvents")

        // Ties the feature's disposal to the view, so its subscriptions end with the fragment.
        feature.disposedWith(view)
    }
}
