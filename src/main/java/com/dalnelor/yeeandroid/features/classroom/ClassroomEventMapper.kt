/*
 * Translates UI lesson events into classroom feature wishes, mostly by copying event fields into
 * the matching wish in the same order. Several pairs differ in name: ShowError becomes
 * SolutionOvertime and ShowLoading becomes LoadOptionalLessonList. MessageStateChange toggles the
 * message panel, Idle requests the last message and ShowTips toggles the tips panel.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class ClassroomEventMapper : (LessonEvent) -> ClassroomFeature.Wish? {
    /**
     * The return is nullable because the else branch yields null for every LessonEvent type not
     * listed, including any added later.
     */
    override fun invoke(event: LessonEvent): ClassroomFeature.Wish? {
        return when (event) {
            is LessonEvent.ShowError -> ClassroomFeature.Wish.SolutionOvertime
            is LessonEvent.ShowLoading -> ClassroomFeature.Wish.LoadOptionalLessonList
            is LessonEvent.MessageStateChange -> ClassroomFeature.Wish.ToggleMessagePanel
            is LessonEvent.SendMessage -> ClassroomFeature.Wish.SendMessage(
                event.text,
                event.toType,
                event.toId,
                event.fromType,
                event.fromId
            )
            is LessonEvent.Idle -> ClassroomFeature.Wish.LoadLastMessage
            is LessonEvent.ShowTips -> ClassroomFeature.Wish.ToggleTipsPanel
            is LessonEvent.RefreshCurrentLesson -> ClassroomFeature.Wish.RefreshCurrentLesson(
                event.lessonlistsItem
            )
            is LessonEvent.PlayerStatusChange -> ClassroomFeature.Wish.PlayerStateChange(event.state)
            is LessonEvent.OffsetChange -> ClassroomFeature.Wish.OffsetChange(event.offset)
            is LessonEvent.SaveSolution -> ClassroomFeature.Wish.SaveSolution(
                event.question,
                event.student,
                event.userId,
                event.lessonListId,
                event.subject,
                event.submitted,
                event.choose,
                event.snapShot,
                event.chooseSnapShot,
                event.thinkTime,
                event.result
            )
            is LessonEvent.PlayLessonNode -> ClassroomFeature.Wish.PlayLessonNode(event.lessonNode)
            is LessonEvent.SkipQuestion -> ClassroomFeature.Wish.SkipQuestion(
                event.lessonListId,
                event.lessonId, event.time, event.offset, event.question
            )
            else -> null
        }
    }
}
