/*
 * Builds the schedules ViewModel each time the lesson schedule feature emits a state. The date and
 * completion fields come from that emitted state, while the schedule and student results are read
 * from the login feature's current state.
 */
package com.dalnelor.yeeandroid.features.schedules

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature

/**
 * Mapper describes how [LessonScheduleFeature.State] should be mapped to [ViewModel]
 */
@FragmentScope
class UserStateMapper(
    private val userFeature: LoginFeature
) : (LessonScheduleFeature.State) -> ViewModel {
    /**
     * The login feature's studentResult fills the ViewModel's userResult field.
     */
    override fun invoke(state: LessonScheduleFeature.State): ViewModel = ViewModel(
        scheduleResult = userFeature.state.scheduleResult,
        userResult = userFeature.state.studentResult,
        selectedDateTime = state.selectedDateTime,
        completionsResult = state.completionsResult,
        selectedCompletion = state.selectedCompletion
    )
}
