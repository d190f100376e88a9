// Stand-in for RxWebSocket (com.dhh.websocket), which no registry serves: an Observer of a socket
// stream that hands each event to the method named for it.
package com.dhh.websocket

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class WebSocketSubscriber : Observer<WebSocketInfo>, Disposable {
    private var upstream: Disposable? = null
    private var closed = false

    override fun onSubscribe(d: Disposable) {
        upstream = d
    }

    override fun onNext(info: WebSocketInfo) {
        if (info.isOnReconnect) onReconnect()
        info.stringMsg?.let { onMessage(it) }
    }

    open fun onMessage(text: String) {}

    open fun onReconnect() {}

    /** Called once, when the stream ends or this subscriber is disposed. */
    open fun onClose() {}

    override fun onError(error: Throwable) {}

    override fun onComplete() {
        close()
    }

    override fun dispose() {
        upstream?.dispose()
        close()
    }

    override fun isDisposed(): Boolean = upstream?.isDisposed ?: false

    private fun close() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
