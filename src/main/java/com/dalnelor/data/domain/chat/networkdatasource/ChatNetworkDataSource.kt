/*
 * Serves chat data over HTTP and over a websocket. Most calls go through the shared requester with
 * the injected options and send the JWT auth header. getChatGroups instead calls the API directly
 * with the raw token and user id, bypassing the requester. Instant messages use a websocket URL:
 * sending goes through RxWebSocket, and receiving streams websocket events from the instant chat
 * API.
 */
package com.dalnelor.data.domain.chat.networkdatasource

import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketInfo
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.chat.ChatDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.ChatAPI
import com.dalnelor.data.network.InstantChatAPI
import com.dalnelor.data.network.bodies.ChatBanBody
import com.dalnelor.data.network.bodies.CreateChatMsgBody
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.ChatMessages
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.SendMessageBan
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Observable

@AppScope
class ChatNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val chatAPI: ChatAPI,
    val instantChatAPI: InstantChatAPI
) : ChatDataSource {
    // Follows the given pagination link when there is one, otherwise queries the messages directly.
    override fun getMessages(
        token: JWTToken,
        userId: String,
        lessonId: String,
        lastTime: String?,
        offsetBegin: Long?,
        offsetEnd: Long?,
        next: String?,
    ): Observable<ChatMessages> = requester.requestObservable(requestOptions) {
        // An empty next string counts as absent, so the direct query with lastTime and the offsets
        // runs. A non-empty next ignores those arguments.
        when {
            next.isNullOrEmpty() -> chatAPI.getMessages(token.authHeader, userId, lessonId, lastTime, offsetBegin, offsetEnd)
            else -> chatAPI.getNextMessages(next)
        }.handleHttpData()
    }

    override fun sendMessage(token: JWTToken, body: CreateChatMsgBody): Observable<SendMessageBan> =
        requester.requestObservable(requestOptions) {
            chatAPI.sendMessage(token.authHeader, body).handleHttpData()
        }

    /**
     * Returns a Completable, so callers learn only whether the ban request succeeded.
     */
    override fun banUser(token: JWTToken, body: ChatBanBody) = requester.requestCompletable(requestOptions) {
        chatAPI.banUser(token.authHeader, body)
    }
    override fun getMessageContext(token: JWTToken, messageId: String): Observable<ChatMessages> =
        requester.requestObservable(requestOptions) {
            chatAPI.getMessageContext(token.authHeader, messageId).handleHttpData()
        }

    /**
     * This call skips the requester, so the shared request options are not applied here.
     */
    override fun getChatGroups(token: JWTToken): Observable<List<ChatGroup>> =
        chatAPI.getChatGroups(token.token, token.userId).handleHttpData()

    override fun sendInstantMessage(url: String, msg: String) {
        // The result of RxWebSocket.send is discarded, so this method gives callers nothing to
        // observe.
        RxWebSocket.send(url, msg)
    }

    override fun getInstantMessages(url: String): Observable<WebSocketInfo> = instantChatAPI.BeginChat(url)
}
