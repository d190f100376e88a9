package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

@FragmentScope
class ClassroomMyLessonsEventMapper: (ClassroomEvent) -> LessonScheduleFeature.Wish? {
    override fun invoke(event: ClassroomEvent): LessonScheduleFeature.Wish? {
        return when (event) {
            // Only Finish triggers a wish here; all other events map to null.
            ClassroomEvent.Finish -> LessonScheduleFeature.Wish.LoadCompletions
            else -> null
        }
    }
}
