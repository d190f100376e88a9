/*
 * Connects LoginFeature with StudentInfoFragment in both directions and routes the feature's news
 * to StudentInfoEffectListener. All three connections share one binder tied to the fragment
 * lifecycle, so they exist only between start and stop. setup must run before the connections can
 * become active.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class StudentInfoBindings(
        view: StudentInfoFragment,
        private val userFeature: LoginFeature,
        private val newsListener: StudentInfoEffectListener,
        private val vmtf: StudentInfoViewModelMapper,
        private val uitf: StudentInfoUpdateMapper
) : AndroidBindings<StudentInfoFragment>(view) {

    // Bindings are active between start and stop of the fragment
    private val startStopBinder = Binder(StartStopBinderLifecycle(view.lifecycle))

    override fun setup(view: StudentInfoFragment) {
        // Feature state is turned into a view model by vmtf and delivered to the fragment, which
        // consumes view models in accept.
        startStopBinder.bind(
                userFeature to view using vmtf named "StudentInfoFragment.ViewModels1"
        )
        // Actions the fragment emits, such as nickname updates, are turned by uitf into inputs for
        // the feature.
        startStopBinder.bind(
                view to userFeature using uitf named
                        "StudentInfoFragment.UIEvent1"
        )
        // One-off news from the feature goes straight to the listener without mapping.
        startStopBinder.bind(
                userFeature.news to newsListener named "StudentInfoFragment.News"
        )
    }
}
