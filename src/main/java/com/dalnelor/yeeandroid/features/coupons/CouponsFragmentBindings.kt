/*
 * Connects PointsFeature state to the coupons fragment. Each state is turned into a ViewModel by
 * the state mapper and passed to the fragment's accept, only while the fragment is resumed.
 */
package com.dalnelor.yeeandroid.features.coupons

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature

@FragmentScope
class CouponsFragmentBindings(
    view: CouponsFragment,
    private val feature: PointsFeature,
    private val vmtf1: CouponsStateMapper
) : AndroidBindings<CouponsFragment>(view) {
    // Bindings made here are only active while the view is resumed
    private val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: CouponsFragment) {
        // Each resume makes a new subscription, which delivers the feature's current state again.
        resumePauseBinder.bind(
            feature to view using vmtf1 named "CouponsFragment.ViewModels"
        )
    }
}
