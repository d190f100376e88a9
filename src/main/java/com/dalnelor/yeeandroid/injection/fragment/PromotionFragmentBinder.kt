/*
 * Per-fragment-scope bindings object for the promotion screen, built by injection with the
 * fragment and two features. Its construction creates an MVICore Binder whose lifecycle follows
 * the fragment's start and stop.
 */
package com.dalnelor.yeeandroid.injection.fragment

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.badoo.mvicore.binder.Binder
import javax.inject.Inject

@FragmentScope
class PromotionFragmentBinder @Inject constructor(
    view: PromotionFragment,
    feature: LessonScheduleFeature,
    userPacksFeature: LessonPackFeature
) :
    AndroidBindings<PromotionFragment>(view) {

    init {
        // The binder is created, but no connection is bound to it
        val lifecycle = StartStopBinderLifecycle(view.lifecycle)
        Binder(lifecycle)
    }

    override fun setup(view: PromotionFragment) {
    }
}
