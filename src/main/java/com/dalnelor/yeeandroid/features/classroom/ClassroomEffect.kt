/*
 * Declares the classroom's requests and their outcomes as two sealed hierarchies, so an exhaustive
 * when over either one must cover every case.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.ChatMessages

/**
 * Actions and effects of the classroom's chat and lesson-mark helpers (BanToSendMessage,
 * StudentIdToAction, LessonMarkSubscriber and the ErrorTo* mappers).
 */
sealed class ClassroomAction {
    /**
     * Addresses a chat message by the type and id of both its sender and its recipient.
     */
    data class SendMessage(val text: String, val toType: String, val toId: String, val fromType: String, val fromId: String) : ClassroomAction()
    data class SkipQuestion(val lessonListId: String, val lessonId: String, val time: Long, val question: String) : ClassroomAction()
    data class BanStudent(val id: String) : ClassroomAction()
}

sealed class ClassroomEffect {
    data class MessageSent(val msg: ChatMessage) : ClassroomEffect()
    data class LoadMessages(val student: String, val time: Long, val chatMessages: ChatMessages) : ClassroomEffect()
    data class LessonLoaded(val lessonData: LessonData, val seekTo: Long?) : ClassroomEffect()
    data class StudentBanned(val student: String, val banned: String) : ClassroomEffect()
    /**
     * Each failure effect wraps the Throwable of one kind of request, so chat, load, send and ban
     * errors can be told apart.
     */
    data class ChatFailure(val e: Throwable) : ClassroomEffect()
    data class LoadFailure(val e: Throwable) : ClassroomEffect()
    data class SendFailure(val e: Throwable) : ClassroomEffect()
    data class BanFailure(val e: Throwable) : ClassroomEffect()
}
