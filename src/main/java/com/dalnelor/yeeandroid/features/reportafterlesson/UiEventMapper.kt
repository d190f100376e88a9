/*
 * Turns fragment events into feature wishes: the only event, OnCreate, becomes LoadTracks for the
 * same day, and the exhaustive when needs a branch for any new event.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import javax.inject.Inject

@FragmentScope
class UiEventMapper @Inject constructor() :
    (ReportAfterLessonEvent) -> PostClassReportFeature.Wish {

    override fun invoke(event: ReportAfterLessonEvent): PostClassReportFeature.Wish {
        return when (event) {
            is ReportAfterLessonEvent.OnCreate -> PostClassReportFeature.Wish.LoadTracks(event.day)
        }
    }
}
