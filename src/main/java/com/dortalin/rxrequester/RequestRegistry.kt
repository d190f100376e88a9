/*
 * Keeps three handler lists in companion vars that every caller shares. Each list starts empty
 * and, being read-only, changes only when the whole list is reassigned.
 */
package com.dortalin.rxrequester

import com.dortalin.rxrequester.request.handler.adapter.HttpExceptionHandler
import com.dortalin.rxrequester.request.handler.interceptor.ResumableHandler
import com.dortalin.rxrequester.request.handler.plugin.ThrowableHandler

/**
 * Global lists of plugins, interceptors and adapters.
 */
class RequestRegistry {
    companion object RequestRegistryCompanion {
        var plugins: List<ThrowableHandler<*>> = emptyList()
        var interceptors: List<ResumableHandler> = emptyList()
        var adapters: List<HttpExceptionHandler> = emptyList()
    }
}
