/*
 * Declares the Retrofit chat endpoints. Each call takes the Authorization header value as it is,
 * except getNextMessages, which takes a full URL. Replies come as a Single of BaseHttpResponse,
 * and banUser gives a Completable. When getMessages gets null for lastTime or the offsets,
 * Retrofit leaves those query parameters out.
 */
package com.dalnelor.data.network

import com.dalnelor.data.network.bodies.ChatBanBody
import com.dalnelor.data.network.bodies.CreateChatMsgBody
import com.dalnelor.data.network.models.BaseHttpResponse
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.ChatMessages
import com.dalnelor.data.network.models.SendMessageBan
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatAPI {

    /**
     * Lists the chat groups of the user whose id is placed in the path.
     */
    @GET("v1/users/{user_id}/groups")
    fun getChatGroups(
        @Header("Authorization") token: String,
        @Path("user_id") userId: String
    ): Single<BaseHttpResponse<List<ChatGroup>>>

    //获得后台存储的群聊消息记录
    @GET("v1/chat/messages")
    fun getMessages(
        @Header("Authorization") token: String,
        @Query("user_id") userId: String,
        @Query("lesson_id") lessonId: String,
        @Query("last_time") lastTime: String? = null,
        @Query("offset_begin") offsetBegin: Long? = null,
        @Query("offset_end") offsetEnd: Long? = null,

        ): Single<BaseHttpResponse<ChatMessages>>


    /**
     * Asks for the messages around one message, found by messageId in the path.
     */
    @GET("v1/chat/messages/{message_id}/contexts")
    fun getMessageContext(
        @Header("Authorization") token: String,
        @Path("message_id") messageId: String
    ): Single<BaseHttpResponse<ChatMessages>>


    @GET
    fun getNextMessages(
        @Url url: String
    ): Single<BaseHttpResponse<ChatMessages>>


    /**
     * The body's content is sent as JSON, and the result is a SendMessageBan rather than the
     * stored message.
     */
    @POST("v1/chat/messages")
    fun sendMessage(
        @Header("Authorization") token: String,
        @Body body: CreateChatMsgBody
    ): Single<BaseHttpResponse<SendMessageBan>>

    /**
     * 封禁特定UserId specify user id
     */
    @POST("v1/chat/bans")
    fun banUser(
        @Header("Authorization") token: String,
        @Body body: ChatBanBody
    ): Completable
}
