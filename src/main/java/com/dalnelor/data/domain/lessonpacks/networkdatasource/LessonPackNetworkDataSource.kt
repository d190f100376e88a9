/*
 * Turns each lesson-pack request on LessonPacksAPI into an Rx stream. Every method builds a lambda
 * that calls the API with the token's authHeader and its own arguments, then hands that lambda and
 * the shared requestOptions to YeeRxRequester. The value-returning methods pass the API result
 * through handleHttpData inside the lambda. cancelReserve uses requestCompletable instead and
 * skips handleHttpData. Every request uses the one requestOptions instance, so changing it changes
 * all of them.
 */
package com.dalnelor.data.domain.lessonpacks.networkdatasource

import com.dalnelor.data.handleHttpData
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.lessonpacks.LessonPackDataSource
import com.dalnelor.data.network.LessonPacksAPI
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderLessonPack
import com.dalnelor.data.network.models.ReserveInfo
import com.dalnelor.data.network.models.ReserveNo
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * The three dependencies are injected together, and each method uses all three.
 */
@AppScope
class LessonPackNetworkDataSource constructor(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val lessonPacksAPI: LessonPacksAPI
) : LessonPackDataSource {

    override fun getLessonPacks(token: JWTToken): Observable<List<LessonPack>> {
        // The API call sits inside a lambda, so it runs within the requester rather than when this
        // method is called.
        return requester.requestObservable(requestOptions) {
            // handleHttpData runs inside the same lambda, so its result is what the Observable
            // emits and anything it throws happens within the requester.
            lessonPacksAPI.getLessonPacks(token.authHeader).handleHttpData()
        }
    }

    override fun getUserLessonPacks(
        token: JWTToken,
        onlyValid: Boolean
    ): Observable<List<UserLessonPack>> {
        // The onlyValid argument is ignored; only valid packs are requested.
        return requester.requestObservable(requestOptions) {
            lessonPacksAPI.getUserLessonPacks(token.authHeader, true).handleHttpData()
        }
    }

    override fun reserveByCoupon(
        token: JWTToken,
        couponIds: String,
        count: Int
    ): Observable<ReserveNo> {
        return requester.requestObservable(requestOptions) {
            lessonPacksAPI.reserveByCoupon(token.authHeader, couponIds, count).handleHttpData()
        }
    }

    override fun reserveByPack(token: JWTToken, packId: Long, count: Int): Observable<ReserveNo> {
        return requester.requestObservable(requestOptions) {
            lessonPacksAPI.reserveByPack(token.authHeader, packId, count).handleHttpData()
        }
    }

    override fun getReserveInfos(
        token: JWTToken,
        packId: Long,
        onlyValid: Boolean
    ): Observable<List<ReserveInfo>> {
        return requester.requestObservable(requestOptions) {
            // Unlike getUserLessonPacks, this passes the caller's onlyValid flag straight to the
            // API.
            lessonPacksAPI.getReserveInfos(token.authHeader, packId, onlyValid).handleHttpData()
        }
    }

    override fun orderLessonPack(
        token: JWTToken,
        packId: Long,
        price: BigDecimal
    ): Observable<OrderLessonPack> {
        return requester.requestObservable(requestOptions) {
            lessonPacksAPI.orderLessonPack(token.authHeader, packId, price).handleHttpData()
        }
    }

    override fun cancelReserve(token: JWTToken, reserveNo: String): Completable {
        // A Completable fits because nothing is read from the response.
        return requester.requestCompletable(requestOptions) {
            // No handleHttpData here, so the raw API result is what the requester receives.
            lessonPacksAPI.cancelReserve(token.authHeader, reserveNo)
        }
    }
}
