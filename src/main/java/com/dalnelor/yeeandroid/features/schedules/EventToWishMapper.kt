package com.dalnelor.yeeandroid.features.schedules

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

/**
 * Mapper describes which wish is sent to [LessonScheduleFeature] for each [SchedulesEvent]
 */
@FragmentScope
class EventToWishMapper : (SchedulesEvent) -> LessonScheduleFeature.Wish {
    /**
     * The when has no else branch, so every new SchedulesEvent must map to a wish here or
     * compilation fails.
     */
    override fun invoke(event: SchedulesEvent): LessonScheduleFeature.Wish = when (event) {

        is SchedulesEvent.SelectedDateTimeChange ->
            LessonScheduleFeature.Wish.SelectedDateTimeWish(event.selectedDateTime)
    }
}
