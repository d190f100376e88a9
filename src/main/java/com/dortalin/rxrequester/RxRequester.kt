/*
 * The lists stay empty until assigned. ErrorHandler searches httpHandlers and throwableHandlers in
 * list order and uses the first match, so earlier entries win.
 */
package com.dortalin.rxrequester

import com.dortalin.rxrequester.request.handler.adapter.HttpExceptionHandler
import com.dortalin.rxrequester.request.handler.interceptor.ResumableHandler
import com.dortalin.rxrequester.request.handler.plugin.ThrowableHandler

/**
 * Global handler lists every request's errors go through.
 */
class RxRequester {
    companion object {
        var httpHandlers: List<HttpExceptionHandler> = emptyList()
        var resumableHandlers: List<ResumableHandler> = emptyList()
        var throwableHandlers: List<ThrowableHandler<*>> = emptyList()
    }
}
