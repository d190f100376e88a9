/*
 * Holds an immutable snapshot of classroom screen state for the view. The result, tip, scantron
 * and date fields default to null, rightScreenState defaults to 0 and activated defaults to false.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.waitlists.CompletionsItem
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.utils.result.DataState
import java.util.Date
import java.util.TreeSet

/**
 * messages is a mutable TreeSet held by reference, so later changes to that set show through this
 * model and alter its equals and hashCode.
 */
data class ClassroomViewModel(
    val keyboardHeight: Int,
    val playerState: Int,
    val lessonListResult: DataState<Triple<Schedule, List<CompletionsItem>, List<LessonlistsItem>>>? = null,
    val optionalLessonListResult: DataState<List<LessonlistsItem>>? = null,
    val lessonNodeResult: DataState<LessonData>? = null,
    val messages: TreeSet<ChatMessage>,
    val orientation: OrientationWatchDog.Orientation,
    val pauseInQuestionAt: Date? = null,
    val scantron: ClassroomFeature.Scantron? = null,

    val rightScreenState: Int= 0,
    val tips: List<LessonData>? = null,

    val lessonCompletedAt: Date? = null,

    val activated: Boolean = false
)
