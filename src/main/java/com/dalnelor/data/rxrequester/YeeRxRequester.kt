/*
 * Wraps a Completable or Observable request so that it shows and hides loading on a Presentable,
 * runs on the configured schedulers, and sends errors first through resumable handlers and then
 * through an ErrorHandler. Handlers are global: create with a builder block writes them into
 * RxRequester, and every requester then uses them, including ones made by the other create
 * functions. Both default schedulers are io, so with default options results also arrive on an io
 * thread.
 */
package com.dalnelor.data.rxrequester

import com.dortalin.rxrequester.Presentable
import com.dortalin.rxrequester.RequestOptions
import com.dortalin.rxrequester.RxRequester
import com.dortalin.rxrequester.request.ErrorHandler
import com.dortalin.rxrequester.request.ExceptionTransformer
import com.dortalin.rxrequester.request.ServerErrorContract
import com.dortalin.rxrequester.request.handler.adapter.HttpExceptionHandler
import com.dortalin.rxrequester.request.handler.interceptor.ResumableHandler
import com.dortalin.rxrequester.request.handler.plugin.ThrowableHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from the companion's create functions.
 */
class YeeRxRequester private constructor(
    private val serverErrorContract: Class<*>?,
    private val presentable: Presentable
) {

    companion object {

        fun defObserveOnScheduler(): Scheduler = Schedulers.io()
        fun defSubscribeOnScheduler(): Scheduler = Schedulers.io()

        /**
         * Passes a null contract, so the ErrorHandler gets no server error contract class.
         */
        fun create(presentable: Presentable) = create<ServerErrorContract>(null, presentable)

        // registers the builder's handlers globally before creating the requester
        fun create(presentable: Presentable, block: YeeRxRequester.Companion.Builder.() -> Unit): YeeRxRequester {
            val builder = Builder().apply(block)
            // These assignments replace the global lists, so an empty builder clears handlers set
            // by an earlier call.
            RxRequester.httpHandlers = builder.httpHandlers
            RxRequester.throwableHandlers = builder.throwableHandlers
            RxRequester.resumableHandlers = builder.resumableHandlers
            return YeeRxRequester(builder.serverErrorContract, presentable)
        }

        /**
         * Leaves the global handler lists as they were.
         */
        fun <T : ServerErrorContract> create(c: Class<T>? = null, presentable: Presentable) =
            YeeRxRequester(c, presentable)

        class Builder {
            var serverErrorContract: Class<*>? = null
            var httpHandlers: List<HttpExceptionHandler> = listOf()
            var throwableHandlers: List<ThrowableHandler<*>> = listOf()
            var resumableHandlers: List<ResumableHandler> = listOf()
        }

    }

    /**
     * Lets Java callers omit requestOptions and get RequestOptions.defaults().
     */
    @JvmOverloads
    fun requestCompletable(
        requestOptions: RequestOptions = RequestOptions.defaults(),
        request: () -> Completable
    ): Completable {
        // showLoading() here and hideLoading() at the end both depend on requestOptions.showLoading,
        // so they stay paired.
        if (requestOptions.showLoading) {
            // Runs when the method is called, before anyone subscribes, while hideLoading runs
            // only once the returned stream ends or is disposed.
            presentable.showLoading()
        }
        val errorHandler = ErrorHandler(
            presentable,
            serverErrorContract,
            requestOptions.inlineHandling
        )
        // The first request() call builds the stream that runs first, and the second builds the
        // stream resumed after a resumable handler succeeds, so the lambda must return a new
        // stream on each call. Errors that no resumable handler accepts then reach the
        // ExceptionTransformer.
        return request()
            .subscribeOn(requestOptions.subscribeOnScheduler ?: defSubscribeOnScheduler())
            .observeOn(requestOptions.observeOnScheduler ?: defObserveOnScheduler())
            .onErrorHandleResumable(request(), presentable, requestOptions)
            .compose(ExceptionTransformer<Any>(errorHandler))
            .observeOn(requestOptions.observeOnScheduler ?: defObserveOnScheduler())
            .doFinally {
                if (requestOptions.showLoading) {
                    presentable.hideLoading()
                }
            }
    }

    /**
     * JvmOverloads gives Java callers an overload without requestOptions, as for
     * requestCompletable.
     */
    @JvmOverloads
    fun <T> requestObservable(
        requestOptions: RequestOptions = RequestOptions.defaults(),
        request: () -> Observable<T>
    ): Observable<T> {
        if (requestOptions.showLoading) {
            presentable.showLoading()
        }
        val errorHandler = ErrorHandler(
            presentable,
            serverErrorContract,
            requestOptions.inlineHandling
        )
        return request()
            .subscribeOn(requestOptions.subscribeOnScheduler ?: defSubscribeOnScheduler())
            .observeOn(requestOptions.observeOnScheduler ?: defObserveOnScheduler())
            .onErrorHandleResumable(request(), presentable, requestOptions)
            .compose(ExceptionTransformer(errorHandler))
            .observeOn(requestOptions.observeOnScheduler ?: defObserveOnScheduler())
            .doFinally {
                // doFinally runs once, after completion, error or dispose.
                if (requestOptions.showLoading) {
                    presentable.hideLoading()
                }
            }
    }
}
