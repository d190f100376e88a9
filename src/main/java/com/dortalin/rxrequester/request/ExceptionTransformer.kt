/*
 * Applied with compose to an Observable or a Completable; doOnError runs the handler on whatever
 * thread the error arrives on, before the error continues downstream.
 */
package com.dortalin.rxrequester.request

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Hands each error to [errorHandler]; the error still reaches the subscriber.
 */
class ExceptionTransformer<T>(private val errorHandler: ErrorHandler) :
    ObservableTransformer<T, T>, CompletableTransformer {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.doOnError(errorHandler::handle)

    override fun apply(upstream: Completable): CompletableSource = upstream.doOnError(errorHandler::handle)
}
