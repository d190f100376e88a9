package com.dortalin.rxrequester.request.handler.interceptor

import com.dortalin.rxrequester.Presentable
import io.reactivex.Flowable

/**
 * Handles an error so that the request can run again: the request resumes once [handle] emits.
 */
abstract class ResumableHandler {
    abstract fun canHandle(throwable: Throwable, presentable: Presentable): Boolean

    abstract fun handle(throwable: Throwable, presentable: Presentable): Flowable<Any>
}
