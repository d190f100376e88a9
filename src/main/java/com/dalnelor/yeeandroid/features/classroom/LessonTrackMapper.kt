package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.network.models.enum_.LessonListTrackType
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature

/**
 * Turns classroom events into upload requests, one track type per event. Events not listed map to
 * null and produce no upload.
 */
@FragmentScope
class LessonTrackMapper : (ClassroomEvent) -> LessonListUploadFeature.UploadWish? {

    override fun invoke(event: ClassroomEvent): LessonListUploadFeature.UploadWish? {
        return when (event) {
            is ClassroomEvent.EnterLesson -> {
                // 進教室
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Enter.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.CheckPoint -> {
                // 检查点
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.CheckPoint.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.ExitLesson -> {
                // 出教室
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Exit.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.CompleteLesson -> {
                // 看完教
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Complete.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.SkipQuestion -> {
                // 题目跳转
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.SkipQuestion.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                    skipto = event.question
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.RatingLesson -> {
                // 评价
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Rating.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                    score = event.rating
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            is ClassroomEvent.PauseCancel -> {
                // 暂停
                val insertLessonListTrack = CreateLessonListTrack(
                    lessonListId = event.lessonListId,
                    type = LessonListTrackType.Pause.value,
                    lessonId = event.lessonId,
                    createdAt = event.time,
                    videooffset = event.offset,
                    thinkTime = event.thinkTime,
                    pauseAction = event.action
                )
                LessonListUploadFeature.UploadWish.InsertTrackWish(
                    insertLessonListTrack
                )
            }
            else -> null
        }
    }
}
