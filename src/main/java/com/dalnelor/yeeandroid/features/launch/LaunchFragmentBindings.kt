/*
 * Connects LaunchFragment's event stream to LoginFeature, translating each event with
 * LaunchEventMapper. The connection is labelled LaunchFragment.UIEvents, and setup registers only
 * this one binding for the fragment.
 */
package com.dalnelor.yeeandroid.features.launch

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class LaunchFragmentBindings @Inject constructor(
    view: LaunchFragment,
    private val feature: LoginFeature,
    private val uitf: LaunchEventMapper
) : AndroidBindings<LaunchFragment>(view) {
    override fun setup(view: LaunchFragment) {
        binder.bind(
            view to feature using uitf named "LaunchFragment.UIEvents"
        )
    }
}
