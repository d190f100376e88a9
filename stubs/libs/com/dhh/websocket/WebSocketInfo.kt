// Stand-in for RxWebSocket (com.dhh.websocket), which no registry serves: one event of a socket
// stream, either a text message or the news that the socket is being opened again.
package com.dhh.websocket

import okhttp3.WebSocket

class WebSocketInfo internal constructor(
    val webSocket: WebSocket?,
    val stringMsg: String?,
    val isOnReconnect: Boolean
)
