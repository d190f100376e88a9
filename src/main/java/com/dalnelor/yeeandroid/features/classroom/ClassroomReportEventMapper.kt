/*
 * Turns a lesson event into a post-class-report wish; only ReloadLessons produces one, and every
 * other event yields null.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class ClassroomReportEventMapper: (LessonEvent) -> PostClassReportFeature.Wish? {
    override fun invoke(event: LessonEvent): PostClassReportFeature.Wish? {
        return when (event) {
            // The date is read when the event is mapped, so each reload asks for tracks as of that
            // moment.
            LessonEvent.ReloadLessons -> PostClassReportFeature.Wish.LoadTracks(
                TimeUtils.getNowDate()
            )
            else -> null
        }
    }
}
