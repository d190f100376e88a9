package com.dortalin.rxrequester

import com.dortalin.rxrequester.request.handler.adapter.RequestAdapter
import com.dortalin.rxrequester.request.handler.interceptor.RequestInterceptor
import com.dortalin.rxrequester.request.handler.plugin.RequestPlugin

/**
 * Global lists of plugins, interceptors and adapters.
 */
class RequestRegistry {
    companion object RequestRegistryCompanion {
        var plugins: List<RequestPlugin<*>> = emptyList()
        var interceptors: List<RequestInterceptor> = emptyList()
        var adapters: List<RequestAdapter> = emptyList()
    }
}
