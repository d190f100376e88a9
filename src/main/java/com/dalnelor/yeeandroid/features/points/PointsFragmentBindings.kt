/*
 * Connects the points fragment and PointsFeature through MVICore bindings: UI events go through
 * PointsEventMapper into the feature, and feature states go through PointsViewModelMapper back to
 * the fragment's accept. Each connection carries a name that identifies it.
 */
package com.dalnelor.yeeandroid.features.points

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PointsFeature
import javax.inject.Inject

@FragmentScope
class PointsFragmentBindings @Inject constructor(
        view: PointsFragment,
        private val couponAndPointFeature: PointsFeature,
        private val uitf: PointsEventMapper,
        private val vmtf: PointsViewModelMapper) : AndroidBindings<PointsFragment>(view) {
    override fun setup(view: PointsFragment) {

        binder.bind(view to couponAndPointFeature using uitf named "PointsFragment.UIEvents")
        binder.bind(couponAndPointFeature to view using vmtf named "PointsFragment.ViewModel")
    }
}
