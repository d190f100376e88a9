/*
 * Maps only the Retry event to the lesson schedule feature's LoadCompletions wish; all other
 * customization events produce null.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

@FragmentScope
class RetryEventMapper : (CustomizationEvent) -> LessonScheduleFeature.Wish? {
    override fun invoke(event: CustomizationEvent): LessonScheduleFeature.Wish? =
        if (event is CustomizationEvent.Retry) LessonScheduleFeature.Wish.LoadCompletions
        else null
}
