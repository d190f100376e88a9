/*
 * Opens a websocket to the given URL through RxWebSocket and returns its event stream unchanged.
 */
package com.dalnelor.data.network

import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketInfo
import com.dalnelor.data.di.scope.AppScope
import io.reactivex.Observable

@AppScope
class InstantChatAPI {
    fun BeginChat(url: String): Observable<WebSocketInfo> {
        return RxWebSocket.get(url)
    }
}
