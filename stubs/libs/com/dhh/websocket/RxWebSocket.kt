// Stand-in for RxWebSocket (com.dhh.websocket), which no registry serves: websocket streams on
// OkHttp's own WebSocket client, written from this project's calls.
package com.dhh.websocket

import android.util.Log
import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap

/**
 * get(url) opens the socket on the first subscription and shares it with later subscribers; the
 * last one to leave closes it. A failed socket is opened again after the configured interval,
 * preceded by a reconnect event; a socket the server closes completes the stream.
 */
object RxWebSocket {
    private var config: Config? = null
    private val streams = ConcurrentHashMap<String, Observable<WebSocketInfo>>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    private fun config() = config ?: Config.Builder().build().also { config = it }

    private fun log(text: String) {
        if (config().showLog) Log.d("RxWebSocket", text)
    }

    @JvmStatic
    fun get(url: String): Observable<WebSocketInfo> = streams.getOrPut(url) {
        var opened = false
        Observable.defer {
            val reconnect = if (opened) Observable.just(WebSocketInfo(null, null, true)) else Observable.empty()
            opened = true
            reconnect.concatWith(open(url))
        }.retryWhen { errors ->
            errors.flatMap { error ->
                log("$url failed: $error")
                Observable.timer(config().reconnectInterval, config().reconnectIntervalUnit)
            }
        }.doFinally { streams.remove(url) }.share()
    }

    private fun open(url: String) = Observable.create<WebSocketInfo> { emitter ->
        val socket = config().client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                log("$url open")
                sockets[url] = webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                log("$url message: $text")
                emitter.onNext(WebSocketInfo(webSocket, text, false))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                log("$url closed: $code $reason")
                sockets.remove(url, webSocket)
                emitter.onComplete()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(url, webSocket)
                emitter.tryOnError(t)
            }
        })
        emitter.setCancellable {
            sockets.remove(url, socket)
            socket.close(1000, null)
        }
    }

    /** Sends on the open socket of that url; without one the message is dropped (and logged). */
    @JvmStatic
    fun send(url: String, msg: String) {
        if (sockets[url]?.send(msg) != true) log("$url not open, message dropped: $msg")
    }
}
