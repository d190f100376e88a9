/*
 * Declares the chat operations a data source must support: paged message fetches, message context,
 * group listing, sending, banning and a web-socket stream. Results are RxJava Observable or
 * Completable types. The token-based calls and the instant-message calls differ in what they need.
 */
package com.dalnelor.data.domain.chat;

import com.dhh.websocket.WebSocketInfo;
import com.dalnelor.data.network.bodies.ChatBanBody;
import com.dalnelor.data.network.bodies.CreateChatMsgBody;
import com.dalnelor.data.network.models.ChatGroup;
import com.dalnelor.data.network.models.ChatMessages;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.SendMessageBan;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ChatDataSource {
    /**
     * The boxed Long parameters let from and to be null, which primitives could not be.
     */
    Observable<ChatMessages> getMessages(JWTToken token,
                                String chatGroupId,
                                String afterCursor,
                                String beforeCursor,
                                Long from,
                                Long to,
                                String includes);

    Observable<ChatMessages> getMessageContext(JWTToken token,
                                      String eventId);

    Observable<List<ChatGroup>> getChatGroups(JWTToken token);

    Observable<SendMessageBan> sendMessage(JWTToken token,
                                  CreateChatMsgBody createChatMsgBody);

    Completable banUser(JWTToken token, ChatBanBody banBody);


    /**
     * Instant messaging takes only a course id and no token, and sendInstantMessage returns void,
     * so callers get no completion or error signal from it.
     */
    Observable<WebSocketInfo> getInstantMessages(String course_id);

    void sendInstantMessage(String courseId, String content);
}
