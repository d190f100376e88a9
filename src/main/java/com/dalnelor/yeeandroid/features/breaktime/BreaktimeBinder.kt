/*
 * Wires the breaktime fragment to two features, BreaktimeFeature and PostClassReportFeature. UI
 * events go to both features, each through its own mapper, and BreaktimeFeature news goes to a
 * consumer. The state of either feature is turned into one view model for the view.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class BreaktimeBinder(
    view: BreaktimeFragment,
    private val feature: BreaktimeFeature,
    private val otherFeature: PostClassReportFeature,
    private val eventMapper: ControlEventMapper,
    private val timeMapper: TimeTickMapper,
    private val stateMapper: UiStateMapper,
    private val featureStateMapper: FeatureStateMapper,
    private val newsConsumer: NewsEventConsumer,
) :
        AndroidBindings<BreaktimeFragment>(view) {

    // View model bindings are only active while the view is started
    private val startStopBinder = Binder(StartStopBinderLifecycle(view.lifecycle))

    override fun setup(view: BreaktimeFragment) {
        // The same UI event stream feeds both features; eventMapper handles Play and Pause here,
        // while TimeTick reaches the other feature below.
        binder.bind(view to feature using eventMapper named "BreaktimeFragment.UIEvent")

        binder.bind(view to otherFeature using timeMapper named "BreaktimeFragment.UIEvent2")

        binder.bind(feature.news to newsConsumer named "BreaktimeFragment.News")

        // Each state mapper reads the other feature's current state, so an emission from either
        // feature renders a complete model.
        startStopBinder.bind(feature to view using stateMapper named "BreaktimeFragment.ViewModels")

        // Bound on startStopBinder like the line above, so report-driven updates also stop while
        // the view is stopped.
        startStopBinder.bind(otherFeature to view using featureStateMapper named "BreaktimeFragment.ViewModels2")

        feature.disposedWith(view)
    }
}
