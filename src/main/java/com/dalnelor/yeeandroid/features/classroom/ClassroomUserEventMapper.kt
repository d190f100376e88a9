/*
 * Maps lesson events to login-feature wishes: Finish refreshes the schedule, any ShowEmpty
 * instance refreshes student info, and every other event yields null.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ClassroomUserEventMapper: (LessonEvent) -> LoginFeature.Wish? {
    override fun invoke(event: LessonEvent): LoginFeature.Wish? {
        return when (event) {
            LessonEvent.Finish -> LoginFeature.Wish.RefreshSchedule
            is LessonEvent.ShowEmpty -> LoginFeature.Wish.RefreshStudentInfo
            else -> null
        }
    }
}
