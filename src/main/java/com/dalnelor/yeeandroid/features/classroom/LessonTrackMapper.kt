/*
 * Turns lesson events into upload wishes, each of which inserts one track record. Every handled
 * event copies lessonListId, lessonId, time (as submitted) and offset into a CreateLessonListTrack
 * with the matching track type. Some events add fields: SkipQuestion adds question, RatingLesson
 * adds rating, and PauseCancel adds thinkTime and action. Any other event maps to null. Because
 * the class is a plain function type, it can be passed wherever a (LessonEvent) -> UploadWish? is
 * expected.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.network.models.enum_.LessonListTrackType
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature

/**
 * Because of the FragmentScope annotation, the dependency injector shares one instance within that
 * scope; the class holds no state, so sharing it has no effect on its results.
 */
@FragmentScope
class LessonTrackMapper : (LessonEvent) -> LessonListUploadFeature.UploadWish? {

    /**
     * Stateless: each call builds a new record from the event alone, and a null result means the
     * event produces no upload.
     */
    override fun invoke(event: LessonEvent): LessonListUploadFeature.UploadWish? {
        return when (event) {
            is LessonEvent.EnterLesson -> {
                // 進教室
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Enter.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                )
                // Each handled branch wraps its record in an InsertTrackWish, the only kind of
                // wish this mapper returns.
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.CheckPoint -> {
                // 检查点
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.CheckPoint.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.ExitLesson -> {
                // 出教室
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Exit.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.CompleteLesson -> {
                // 看完教
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Complete.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.SkipQuestion -> {
                // 题目跳转
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.SkipQuestion.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                    question = event.question
                )
                // The record also carries the question from the event, so the upload can tell
                // which question was skipped to.
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.RatingLesson -> {
                // 评价
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Rating.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                    rating = event.rating
                )
                // The rating value from the event is copied into the record.
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is LessonEvent.PauseCancel -> {
                // 暂停
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Pause.value,
                    lessonId = event.lessonId,
                    submitted = event.time,
                    offset = event.offset,
                    thinkTime = event.thinkTime,
                    action = event.action
                )
                // PauseCancel events are recorded with the Pause track type, carrying the event's
                // thinkTime and action.
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            else -> null
        }
    }
}
