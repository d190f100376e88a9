/*
 * Holds one lesson's data: its name and type, the Aliyun auth used to play its video, duration,
 * optional cover and intro pages (preloaded by ClassroomEffectConsumer), sorted instant and
 * question marks, valid time intervals, and questions keyed by string.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.aliyun.player.source.VidAuth
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.waitlists.IntroPage
import java.util.TreeSet

data class LessonInfo(
        val lessonId: String,
        val lessonName: String,
        val lessonTypeName: String,
        val aliPlayAuth: VidAuth,
        val duration: Long,
        val coverPage: String?,
        val introPages: List<IntroPage>?,
        val instantMarks: TreeSet<LessonMark>?,
        val questionMarks: TreeSet<LessonMark>?,
        val validIntervals: TreeSet<Pair<Long, Long>>,
        val questionMap: Map<String, Question>?
)
