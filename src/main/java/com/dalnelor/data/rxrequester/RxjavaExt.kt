package com.dalnelor.data.rxrequester

import com.dortalin.rxrequester.a
import com.dortalin.rxrequester.b
import com.dortalin.rxrequester.c
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * On error, the first registered resumable handler that accepts the throwable handles it,
 * then [toBeResumed] runs; errors no handler accepts are passed on.
 */
fun Completable.onErrorHandleResumable(
    toBeResumed: Completable,
    presentable: a,
    requestOptions: b
) = onErrorResumeNext {
    // errors handled inline by the caller are swallowed
    if (requestOptions.a()?.invoke(it) == true) {
        // Completing here ends the stream without running toBeResumed.
        return@onErrorResumeNext Completable.complete()
    }
    // The first handler whose check returns true wins, so the order handlers are registered in
    // decides which one runs.
    var interceptor: com.dortalin.rxrequester.d.f.b.a? = null
    for (i in c.d.b()) {
        val t = i.a(it, presentable)
        if (t) {
            interceptor = i
            break
        }
    }
    // When no handler accepts, the original throwable is re-emitted unchanged.
    interceptor?.let { i->
        i.b(it, presentable)
            .b()
            .flatMapCompletable { toBeResumed }
    } ?: Completable.error(it)
}

/**
 * On error, the first registered resumable handler that accepts the throwable handles it,
 * then [toBeResumed] runs; errors no handler accepts are passed on.
 */
fun <T> Observable<T>.onErrorHandleResumable(
    toBeResumed: Observable<T>,
    presentable: a,
    requestOptions: b
) = onErrorResumeNext { it: Throwable ->
    // errors handled inline by the caller are swallowed
    if (requestOptions.a()?.invoke(it) == true) {
        // Empty completes with no items, and toBeResumed is not subscribed.
        return@onErrorResumeNext Observable.empty()
    }
    var interceptor: com.dortalin.rxrequester.d.f.b.a? = null
    for (i in c.d.b()) {
        val t = i.a(it, presentable)
        if (t) {
            interceptor = i
            break
        }
    }
    interceptor?.let { i ->
        i.b(it, presentable)
            .f()
            .flatMap { toBeResumed }
    } ?: Observable.error(it)
}
