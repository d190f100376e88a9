/*
 * Defines a closed set of lesson-screen events: objects for plain signals and data classes that
 * carry the values an event needs. Since the hierarchy is sealed, a when over LessonEvent can
 * cover every case without an else branch, and adding a subtype makes each such when incomplete.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.graphics.Bitmap
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import java.util.Date

sealed class LessonEvent {
    /**
     * Data class subtypes get equals, hashCode and copy from their constructor values, while the
     * object subtypes are single shared instances.
     */
    data class RefreshCurrentLesson(val lessonlistsItem: LessonlistsItem): LessonEvent()
    object ReloadLessons: LessonEvent()
    object ShowLoading: LessonEvent()
    object HideLoading: LessonEvent()
    object ShowError: LessonEvent()
    object ShowEmpty: LessonEvent()
    object ClearChat: LessonEvent()
    object Exit: LessonEvent()
    object Finish: LessonEvent()
    object MessageStateChange: LessonEvent()
    object ShowTips: LessonEvent()
    data class PlayLessonNode(val lessonNode: LessonTreeNode): LessonEvent()

    /**
     * These seven events share lessonListId, lessonId, time and offset, and the last three add a
     * rating, a question, or a think time with an action.
     */
    data class EnterLesson(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long): LessonEvent()
    data class CheckPoint(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long): LessonEvent()
    data class ExitLesson(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long): LessonEvent()
    data class CompleteLesson(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long): LessonEvent()
    data class RatingLesson(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long, val rating: Float): LessonEvent()
    data class SkipQuestion(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long, val question: String): LessonEvent()
    data class PauseCancel(val lessonListId: String, val lessonId: String, val time: Date, val offset: Long, val thinkTime: Int, val action: String): LessonEvent()

    data class PlayerStatusChange(val state: Int): LessonEvent()
    data class OffsetChange(val offset: Long): LessonEvent()

    /**
     * Choose is nullable, so a solution can be saved with no chosen option, while both bitmaps are
     * always required.
     */
    data class SaveSolution(val question: String, val student: String, val userId: String, val lessonListId: String, val subject: String, val submitted: Date, val choose: Int?, val snapShot: Bitmap, val chooseSnapShot: Bitmap, val thinkTime: Int, val result: Int): LessonEvent()

    data class SendMessage(val text: String, val toType: String, val toId: String, val fromType: String, val fromId: String): LessonEvent()

    object Idle: LessonEvent()
}
