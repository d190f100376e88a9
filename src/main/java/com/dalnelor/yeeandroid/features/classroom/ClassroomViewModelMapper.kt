package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature

@FragmentScope
class ClassroomViewModelMapper(
    myLessonsFeature: LessonScheduleFeature
) : (ClassroomState) -> ClassroomViewModel {
    override fun invoke(state: ClassroomState): ClassroomViewModel {
        // Arguments are positional and must follow the field order. lessonListResult is always
        // null here.
        return ClassroomViewModel(
            state.getKeyboardHeight(),
            state.getPlayerState(),
            null,
            state.getOptionalLessonListResult(),
            state.getLessonNodeResult(),
            state.getMessages2(),
            state.getOrientation(),
            state.getPauseInQuestionAt(),
            state.getScantron(),
            state.getRightScreenState(),
            state.getTips(),
            state.getLessonCompletedAt(),
            state.isActivated()
        )
    }
}
