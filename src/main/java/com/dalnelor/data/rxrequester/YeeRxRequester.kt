package com.dalnelor.data.rxrequester

import com.dortalin.rxrequester.a
import com.dortalin.rxrequester.b
import com.dortalin.rxrequester.c
import com.dortalin.rxrequester.d.e_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Instances come only from the companion's create functions.
 */
class YeeRxRequester private constructor(
    private val serverErrorContract: Class<*>?,
    private val presentable: a
) {

    companion object {

        /**
         * Both defaults are the io scheduler, so results are not delivered on the main thread
         * unless requestOptions supplies a scheduler.
         */
        fun defObserveOnScheduler(): Scheduler = Schedulers.io()
        fun defSubscribeOnScheduler(): Scheduler = Schedulers.io()

        /**
         * Passes a null serverErrorContract.
         */
        fun create(presentable: a) = create<com.dortalin.rxrequester.d.a>(null, presentable)

        // registers the builder's handlers globally before creating the requester
        fun create(presentable: a, block: YeeRxRequester.Companion.Builder.() -> Unit): YeeRxRequester {
            val builder = Builder().apply(block)
            c.d.a(builder.httpHandlers)
            c.d.c(builder.throwableHandlers)
            c.d.b(builder.resumableHandlers)
            return YeeRxRequester(builder.serverErrorContract, presentable)
        }

        fun <T : com.dortalin.rxrequester.d.a> create(c: Class<T>? = null, presentable: a) =
            YeeRxRequester(c, presentable)

        class Builder {
            var serverErrorContract: Class<*>? = null
            var httpHandlers: List<com.dortalin.rxrequester.d.f.a.a> = listOf()
            var throwableHandlers: List<com.dortalin.rxrequester.d.f.c.a<*>> = listOf()
            var resumableHandlers: List<com.dortalin.rxrequester.d.f.b.a> = listOf()
        }

    }

    /**
     * Lets Java callers omit requestOptions and get b.e.a().
     */
    @JvmOverloads
    fun requestCompletable(
        requestOptions: b = b.e.a(),
        request: () -> Completable
    ): Completable {
        // presentable.b() here and presentable.a() at the end both depend on requestOptions.c(),
        // so they stay paired.
        if (requestOptions.c()) {
            presentable.b()
        }
        val errorHandler = e_2(
            presentable,
            serverErrorContract,
            requestOptions.a()
        )
        // request() is called twice: once for the first attempt and once for the stream resumed
        // after a handled error. The factory must be safe to call repeatedly, and building the
        // stream must not start work. observeOn is applied again after error handling so resumed
        // and mapped errors arrive on the same scheduler.
        return request()
            .subscribeOn(requestOptions.d() ?: defSubscribeOnScheduler())
            .observeOn(requestOptions.b() ?: defObserveOnScheduler())
            .onErrorHandleResumable(request(), presentable, requestOptions)
            .compose(com.dortalin.rxrequester.d.b(errorHandler))
            .observeOn(requestOptions.b() ?: defObserveOnScheduler())
            .doFinally {
                if (requestOptions.c()) {
                    presentable.a()
                }
            }
    }

    @JvmOverloads
    fun <T> requestObservable(
        requestOptions: b = b.e.a(),
        request: () -> Observable<T>
    ): Observable<T> {
        if (requestOptions.c()) {
            presentable.b()
        }
        val errorHandler = e_2(
            presentable,
            serverErrorContract,
            requestOptions.a()
        )
        return request()
            .subscribeOn(requestOptions.d() ?: defSubscribeOnScheduler())
            .observeOn(requestOptions.b() ?: defObserveOnScheduler())
            .onErrorHandleResumable(request(), presentable, requestOptions)
            .compose(com.dortalin.rxrequester.d.b(errorHandler))
            .observeOn(requestOptions.b() ?: defObserveOnScheduler())
            .doOnEach {
                // doOnEach runs on every item as well as on completion or error. Unlike doFinally,
                // it does not run on dispose.
                if (requestOptions.c()) {
                    presentable.a()
                }
            }
    }
}
