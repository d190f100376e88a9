/*
 * Projects classroom feature state onto the view model by copying fields one to one, except
 * lessonListResult, which is always passed as null.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

@FragmentScope
class ClassroomViewModelMapper(
    myLessonsFeature: LessonScheduleFeature
) : (ClassroomFeature.State) -> ClassroomViewModel {
    override fun invoke(state: ClassroomFeature.State): ClassroomViewModel {
        // The arguments are positional, so their order must follow the ClassroomViewModel
        // constructor. The messages set passed is the state's own instance.
        return ClassroomViewModel(
            state.keyboardHeight,
            state.playerState,
            null,
            state.optionalLessonListResult,
            state.lessonNodeResult,
            state.messages,
            state.orientation,
            state.pauseInQuestionAt,
            state.scantron,
            state.rightScreenState,
            state.tips,
            state.lessonCompletedAt,
            state.activated
        )
    }
}
