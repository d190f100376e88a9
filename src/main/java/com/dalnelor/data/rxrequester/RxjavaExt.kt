package com.dalnelor.data.rxrequester

import com.dortalin.rxrequester.Presentable
import com.dortalin.rxrequester.RequestOptions
import com.dortalin.rxrequester.RxRequester
import com.dortalin.rxrequester.request.handler.interceptor.ResumableHandler
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * On error, the first registered resumable handler that accepts the throwable handles it,
 * then [toBeResumed] runs; errors no handler accepts are passed on.
 */
fun Completable.onErrorHandleResumable(
    toBeResumed: Completable,
    presentable: Presentable,
    requestOptions: RequestOptions
) = onErrorResumeNext {
    // errors handled inline by the caller are swallowed
    if (requestOptions.inlineHandling?.invoke(it) == true) {
        // Completing here ends the stream without running toBeResumed.
        return@onErrorResumeNext Completable.complete()
    }
    // The first handler whose check returns true wins, so the order handlers are registered in
    // decides which one runs.
    var interceptor: ResumableHandler? = null
    for (i in RxRequester.resumableHandlers) {
        val t = i.canHandle(it, presentable)
        if (t) {
            interceptor = i
            break
        }
    }
    // When no handler accepts, the original throwable is re-emitted unchanged.
    interceptor?.let { i->
        i.handle(it, presentable)
            .firstOrError()
            .flatMapCompletable { toBeResumed }
    } ?: Completable.error(it)
}

/**
 * On error, the first registered resumable handler that accepts the throwable handles it,
 * then [toBeResumed] runs; errors no handler accepts are passed on.
 */
fun <T> Observable<T>.onErrorHandleResumable(
    toBeResumed: Observable<T>,
    presentable: Presentable,
    requestOptions: RequestOptions
) = onErrorResumeNext { it: Throwable ->
    // errors handled inline by the caller are swallowed
    if (requestOptions.inlineHandling?.invoke(it) == true) {
        // Empty completes with no items, and toBeResumed is not subscribed.
        return@onErrorResumeNext Observable.empty()
    }
    var interceptor: ResumableHandler? = null
    for (i in RxRequester.resumableHandlers) {
        val t = i.canHandle(it, presentable)
        if (t) {
            interceptor = i
            break
        }
    }
    interceptor?.let { i ->
        i.handle(it, presentable)
            .toObservable()
            .flatMap { toBeResumed }
    } ?: Observable.error(it)
}
