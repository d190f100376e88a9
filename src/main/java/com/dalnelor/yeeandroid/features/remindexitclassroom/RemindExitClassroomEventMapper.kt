/*
 * Turns each dialog event into a wish for the lesson schedule feature; ChangeSchedule becomes
 * ScheduleCompleteWish with the same schedule id.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import javax.inject.Inject

@FragmentScope
class RemindExitClassroomEventMapper @Inject constructor() : (RemindExitClassroomEvent) -> LessonScheduleFeature.Wish {
    /**
     * The when is exhaustive over the sealed class, so each new event type needs a branch here.
     */
    override fun invoke(event: RemindExitClassroomEvent): LessonScheduleFeature.Wish = when (event) {
            is RemindExitClassroomEvent.ChangeSchedule -> LessonScheduleFeature.Wish.ScheduleCompleteWish(
                event.schedule
            )
        }
}
