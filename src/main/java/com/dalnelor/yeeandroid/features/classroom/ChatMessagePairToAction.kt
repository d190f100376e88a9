/*
 * Maps a (student id, chat messages) pair, as made by PairWithStudentId, into a LoadMessages
 * effect carrying the constructor's time.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.ChatMessages
import io.reactivex.functions.Function
import kotlin.Pair

class ChatMessagePairToAction(
    private val time: Long
) : Function<Pair<String, ChatMessages>, ClassroomEffect> {
    override fun apply(pair: Pair<String, ChatMessages>): ClassroomEffect {
        return ClassroomEffect.LoadMessages(pair.first, time, pair.second)
    }
}
