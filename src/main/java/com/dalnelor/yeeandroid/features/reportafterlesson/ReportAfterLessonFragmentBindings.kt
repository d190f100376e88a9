/*
 * Links the report fragment and PostClassReportFeature both ways. Feature states reach the
 * fragment through ViewModelMapper, and fragment events reach the feature as wishes through
 * UiEventMapper. Nothing is connected until setup runs.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import javax.inject.Inject

@FragmentScope
class ReportAfterLessonFragmentBindings @Inject constructor(
    view: ReportAfterLessonFragment,
    private val feature: PostClassReportFeature,
    private val vmtf: ViewModelMapper,
    private val uitf: UiEventMapper
) : AndroidBindings<ReportAfterLessonFragment>(view) {
    override fun setup(view: ReportAfterLessonFragment) {
        // The names tell the two connections apart in the binder.
        binder.bind(feature to view using vmtf named "ReportAfterLessonFragment.ViewModels")
        binder.bind(view to feature using uitf named "ReportAfterLessonFragment.UIEvents")
    }
}
