/*
 * Builds a chat message locally from the SendMessage action and emits it as a single MessageSent
 * effect. The message is flagged as banned when the ban response carries a ban.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.ChatMessageBan
import com.dalnelor.data.network.models.SendMessageBan
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

class BanToSendMessage(
    private val wish: ClassroomAction,
    private val now: Date,
    private val time: Long
) : Function<SendMessageBan, Observable<ClassroomEffect>> {
    override fun apply(ban: SendMessageBan): Observable<ClassroomEffect> {
        // Any non-null ban, whatever its content, yields ChatMessageBan(true). A null ban leaves
        // the message unflagged.
        val chatBan = ban.ban?.let { ChatMessageBan(true) }
        // Throws ClassCastException unless the constructor's action is a SendMessage. The smart
        // cast lets the next lines read its fields.
        val text = (wish as ClassroomAction.SendMessage).text
        val toId = wish.toId
        val toType = wish.toType
        val fromId = wish.fromId
        val fromType = wish.fromType
        val message = ChatMessage(
            null, chatBan, fromType, fromId, toType, toId, now, time, now.time.toString(),
            text
        )
        return Observable.just(ClassroomEffect.MessageSent(message))
    }
}
