/*
 * Captures the generic type List<ChatMessage> so Gson can deserialize a chat message list.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.google.gson.reflect.TypeToken
import com.dalnelor.data.network.models.ChatMessage

class ChatMessageListTypeToken: TypeToken<List<ChatMessage>>() {
}
