/*
 * Builds the schedules ViewModel each time the login feature emits a state. Schedule and student
 * results come from that emitted state. The selected date, the completions and the selected
 * completion are read from the lesson schedule feature's current state at the moment of the call.
 */
package com.dalnelor.yeeandroid.features.schedules

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature

/**
 * Mapper describes how [LoginFeature.State] should be mapped to [ViewModel]
 */
@FragmentScope
class MyLessonsStateMapper(
    private val myLessonsFeature: LessonScheduleFeature
) : (LoginFeature.State) -> ViewModel {
    override fun invoke(state: LoginFeature.State): ViewModel = ViewModel(
        scheduleResult = state.scheduleResult,
        userResult = state.studentResult,
        selectedDateTime = myLessonsFeature.state.selectedDateTime,
        completionsResult = myLessonsFeature.state.completionsResult,
        selectedCompletion = myLessonsFeature.state.selectedCompletion
    )
}
