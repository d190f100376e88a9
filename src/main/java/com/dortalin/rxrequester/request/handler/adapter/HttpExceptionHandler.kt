package com.dortalin.rxrequester.request.handler.adapter

import com.dortalin.rxrequester.Presentable

/**
 * Handles HTTP errors whose status code is in [supportedErrors].
 */
abstract class HttpExceptionHandler {
    abstract fun supportedErrors(): List<Int>

    abstract fun handle(throwable: Throwable, presentable: Presentable, code: Int, errorBody: String)
}
