/*
 * Connects MineFragment with two features in both directions, using MVICore bindings tied to the
 * fragment's lifecycle. Fragment events reach PointsFeature through UiEventMapper and
 * LessonPackFeature through LessonPacksEventMapper. Each feature's state is mapped back into
 * MineFragment through its own mapper. setup must run once the fragment is ready, which
 * MineFragment does in onFirstViewCreated.
 */
package com.dalnelor.yeeandroid.features.mine

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.PointsFeature

@FragmentScope
class MineFragmentBindings(
    view: MineFragment,
    private val lessonPacksFeature: LessonPackFeature,
    private val couponAndPointFeature: PointsFeature,
    private val uiEventMapper: UiEventMapper,
    private val lessonPacksEventMapper: LessonPacksEventMapper,
    private val viewModelMapper: LessonPackStateMapper,
    private val lessonListViewModelMapper: CouponPointStateMapper
) : AndroidBindings<MineFragment>(view) {

    override fun setup(view: MineFragment) {
        binder.bind(view to couponAndPointFeature using uiEventMapper named "PointsFragment.UIEvents")
        // The mapper variable names do not match their types. Going by the code, PointsFeature
        // state passes through LessonPackStateMapper and LessonPackFeature state through
        // CouponPointStateMapper.
        binder.bind(couponAndPointFeature to view using viewModelMapper named "PointsFragment.ViewModels")

        binder.bind(view to lessonPacksFeature using lessonPacksEventMapper named "PointsFragment.UIEvents2")
        binder.bind(lessonPacksFeature to view using lessonListViewModelMapper named "PointsFragment.ViewModels2")
    }

}
