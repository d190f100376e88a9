package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope

/**
 * Maps UI events to actions. Null means the event produces no action.
 */
@FragmentScope
class ClassroomEventMapper : (ClassroomEvent) -> ClassroomAction? {
    override fun invoke(event: ClassroomEvent): ClassroomAction? {
        // Any event without a branch falls through to else and yields null, so it is ignored until
        // a branch is added.
        return when (event) {
            is ClassroomEvent.Exit -> ClassroomAction.SolutionOvertime
            is ClassroomEvent.HideLoading -> ClassroomAction.LoadOptionalLessonList
            is ClassroomEvent.ClearChat -> ClassroomAction.PlayerStateChange
            is ClassroomEvent.SendMessage -> ClassroomAction.SendMessage(
                event.getText(),
                event.getToType(),
                event.getToId(),
                event.getFromType(),
                event.getFromId()
            )
            is ClassroomEvent.Idle -> ClassroomAction.LoadLastMessage
            is ClassroomEvent.ShowError -> ClassroomAction.ReserveLesson
            is ClassroomEvent.ShowLoading -> ClassroomAction.LoadOptionalLessonListRetry
            is ClassroomEvent.RefreshCurrentLesson -> ClassroomAction.RefreshCurrentLesson(
                event.getLessonlistsItem()
            )
            is ClassroomEvent.PlayerStatusChange -> ClassroomAction.PlayerStatusChange(event.getState())
            is ClassroomEvent.OffsetChange -> ClassroomAction.OffsetChange(event.getOffset())
            is ClassroomEvent.SaveSolution -> ClassroomAction.SaveSolution(
                event.getQuestion(),
                event.getStudent(),
                event.getSubject(),
                event.getUserId(),
                event.getLessonListId(),
                event.getSubmitted(),
                event.getChoose(),
                event.getSnapShot(),
                event.getChooseSnapShot(),
                event.getThinkTime(),
                event.getResult()
            )
            is ClassroomEvent.PlayLessonNode -> ClassroomAction.PlayLessonNode(event.getLessonNode())
            is ClassroomEvent.SkipQuestion -> ClassroomAction.SkipQuestion(
                event.getLessonListId(),
                event.getLessonId(), event.getTime(), event.getOffset(), event.getQuestion()
            )
            else -> null
        }
    }
}
