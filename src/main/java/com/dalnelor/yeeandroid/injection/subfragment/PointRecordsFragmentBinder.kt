package com.dalnelor.yeeandroid.injection.subfragment

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature
import f.a.a.b.b
import f.a.a.b.d
import javax.inject.Inject

@FragmentScope
class PointRecordsFragmentBinder @Inject constructor(
    view: PointRecordsFragment,
    private val feature: PointsFeature,
    private val vmtf: PointRecordsMapper
) :
    AndroidBindings<PointRecordsFragment>(view) {

    /**
     * Connections are active only between resume and pause, so the list receives state only while
     * the fragment is resumed.
     */
    private val lifecycleBinder = b(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: PointRecordsFragment) {
        lifecycleBinder.a(
            d.a(
                d.a(feature to view, vmtf),
                "PointRecordsFragment.ViewModels"
            )
        )
    }
}
