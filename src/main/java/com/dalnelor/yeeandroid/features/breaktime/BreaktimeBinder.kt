package com.dalnelor.yeeandroid.features.breaktime

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import f.a.a.b.b
import f.a.a.b.d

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
    private val startStopBinder = b(StartStopBinderLifecycle(view.lifecycle))

    override fun setup(view: BreaktimeFragment) {
        // Every view event goes to both features; each mapper yields null for events that belong
        // to the other feature.
        binder.a(d.a(d.a(view to feature, eventMapper), "BreaktimeFragment.UIEvent"))

        binder.a(d.a(d.a(view to otherFeature, timeMapper), "BreaktimeFragment.UIEvent2"))

        binder.a(d.a(feature.news to newsConsumer, "BreaktimeFragment.News"))

        // Each mapper also reads the other feature's current state, so both bindings emit a
        // complete BreaktimeViewModel.
        startStopBinder.a(d.a(d.a(feature to view, stateMapper), "BreaktimeFragment.ViewModels"))

        startStopBinder.a(d.a(d.a(otherFeature to view, featureStateMapper), "BreaktimeFragment.ViewModels2"))

        feature.disposedWith(view)
    }
}
