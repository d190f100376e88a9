// Stand-in for RxWebSocket (com.dhh.websocket), which no registry serves: its settings, as the
// application sets them.
package com.dhh.websocket

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class Config private constructor(
    val client: OkHttpClient,
    val showLog: Boolean,
    val reconnectInterval: Long,
    val reconnectIntervalUnit: TimeUnit
) {
    class Builder {
        private var client: OkHttpClient? = null
        private var showLog = false
        private var reconnectInterval = 1L
        private var reconnectIntervalUnit = TimeUnit.SECONDS

        fun setClient(client: OkHttpClient) = apply { this.client = client }

        fun setShowLog(showLog: Boolean) = apply { this.showLog = showLog }

        fun setReconnectInterval(interval: Long, unit: TimeUnit) = apply {
            reconnectInterval = interval
            reconnectIntervalUnit = unit
        }

        fun build() = Config(client ?: OkHttpClient(), showLog, reconnectInterval, reconnectIntervalUnit)
    }
}
