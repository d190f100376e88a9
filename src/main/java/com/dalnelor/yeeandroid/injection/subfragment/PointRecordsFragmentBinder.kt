/*
 * Connects the PointsFeature state stream to PointRecordsFragment. Each state is turned into a
 * ViewModel by PointRecordsMapper and delivered to the fragment's accept. The Binder uses a
 * resume/pause lifecycle, so updates flow only while the fragment is resumed. setup is called from
 * the fragment's onFirstViewCreated.
 */
package com.dalnelor.yeeandroid.injection.subfragment

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import javax.inject.Inject

@FragmentScope
class PointRecordsFragmentBinder @Inject constructor(
    view: PointRecordsFragment,
    private val feature: PointsFeature,
    private val vmtf: PointRecordsMapper
) :
    AndroidBindings<PointRecordsFragment>(view) {

    private val lifecycleBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: PointRecordsFragment) {
        // The name labels this connection inside MVICore.
        lifecycleBinder.bind(
            feature to view using vmtf named "PointRecordsFragment.ViewModels"
        )
    }
}
