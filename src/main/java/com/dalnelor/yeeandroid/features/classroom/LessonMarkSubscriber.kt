/*
 * On subscribe, emits one LessonLoaded effect for the current lesson with a question mark time
 * taken from the skip action, then completes.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LessonMarkSubscriber(
    private val state: ClassroomFeature.State,
    private val wish: ClassroomAction
) : ObservableOnSubscribe<ClassroomEffect> {
    override fun subscribe(emitter: ObservableEmitter<ClassroomEffect>) {
        // The cast throws unless lessonNodeResult is a DataState.Value.
        val lessonData =
            (state.lessonNodeResult as DataState.Value<LessonData>).value
        val marks = lessonData.content.questionMarks
        // With marks at 1000 (q1), 5000 (q2) and 9000 (q2) and a skip time of 6000, this picks
        // 5000. The next step picks the last q2 mark, 9000. No earlier mark gives null.
        val beforeMark: LessonMark? = marks?.filter {
            it.milliseconds < (wish as ClassroomAction.SkipQuestion).time
        }?.lastOrNull()
        val thisMark: LessonMark? = beforeMark?.let { b ->
            marks?.filter { m -> m.question == b.question }?.lastOrNull()
        }
        emitter.onNext(ClassroomEffect.LessonLoaded(lessonData, thisMark?.milliseconds))
        emitter.onComplete()
    }
}
