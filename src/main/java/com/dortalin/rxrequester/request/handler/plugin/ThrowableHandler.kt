package com.dortalin.rxrequester.request.handler.plugin

import com.dortalin.rxrequester.Presentable

/**
 * Handles errors that are instances of one of [supportedErrors].
 */
abstract class ThrowableHandler<T : Throwable> {
    abstract fun supportedErrors(): List<Class<out T>>

    abstract fun handle(throwable: Throwable, presentable: Presentable)
}
