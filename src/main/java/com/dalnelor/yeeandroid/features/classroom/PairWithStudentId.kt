/*
 * Tags loaded chat messages with the student id from the constructor's token, making the pair that
 * ChatMessagePairToAction consumes.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.ChatMessages
import com.dalnelor.data.network.models.JWTToken
import io.reactivex.functions.Function
import kotlin.Pair

class PairWithStudentId(
    private val token: JWTToken
) : Function<ChatMessages, Pair<String, ChatMessages>> {
    override fun apply(it: ChatMessages): Pair<String, ChatMessages> {
        return token.studentId to it
    }
}
