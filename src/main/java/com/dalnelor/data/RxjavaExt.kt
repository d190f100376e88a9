/*
 * Unwraps server response envelopes in RxJava chains. Any httpStatus from 200 through 299 counts
 * as success. Anything else becomes a RemoteServerError that carries the status, error code and
 * message.
 */
package com.dalnelor.data

import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.models.BaseHttpResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Ignores data, so a success response with null data still completes.
 */
inline fun <T> Single<BaseHttpResponse<T>>.handleCompletableHttpData(): Completable =
    flatMapCompletable {
        if (it.httpStatus in 200..299) {
            Completable.complete()
        } else {
            Completable.error(
                NetworkError.RemoteServerError(
                    httpStatus = it.httpStatus,
                    errCode = it.errorCode,
                    errMsg = it.errorMsg
                )
            )
        }
    }

/**
 * data!! throws on a success response with null data, and flatMap routes that exception to
 * onError, so the stream fails instead of emitting.
 */
inline fun <T> Observable<BaseHttpResponse<T>>.handleHttpData(): Observable<T> =
    flatMap {
        if (it.httpStatus in 200..299) {
            Observable.just(it.data!!)
        } else {
            Observable.error(
                NetworkError.RemoteServerError(
                    httpStatus = it.httpStatus,
                    errCode = it.errorCode,
                    errMsg = it.errorMsg
                )
            )
        }
    }

/**
 * Works like the Observable form, but the single response is turned into an Observable of one
 * item.
 */
inline fun <T> Single<BaseHttpResponse<T>>.handleHttpData(): Observable<T> =
    flatMapObservable {
        if (it.httpStatus in 200..299) {
            Observable.just(it.data!!)
        } else {
            Observable.error(
                NetworkError.RemoteServerError(
                    httpStatus = it.httpStatus,
                    errCode = it.errorCode,
                    errMsg = it.errorMsg
                )
            )
        }
    }
