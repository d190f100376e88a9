package com.dalnelor.yeeandroid.features.launch

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class LaunchFragmentBindings @Inject constructor(
    view: LaunchFragment,
    private val feature: LoginFeature,
    private val uitf: LaunchEventMapper
) : com.badoo.mvicore.android.a<LaunchFragment>(view) {
    /**
     * Connects the fragment, the login feature and uitf under the name "LaunchFragment.UIEvents".
     */
    override fun a(view: LaunchFragment) {
        a().a(
            f.a.a.b.d.a(
                f.a.a.b.d.a(view to feature, uitf),
                "LaunchFragment.UIEvents"
            )
        )
    }
}
