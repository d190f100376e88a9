/*
 * Turns a lesson event into a lesson-schedule wish: only Finish maps to LoadCompletions, and every
 * other event yields null, so no wish is sent.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

@FragmentScope
class ClassroomMyLessonsEventMapper: (LessonEvent) -> LessonScheduleFeature.Wish? {
    override fun invoke(event: LessonEvent): LessonScheduleFeature.Wish? {
        return when (event) {
            LessonEvent.Finish -> LessonScheduleFeature.Wish.LoadCompletions
            else -> null
        }
    }
}
