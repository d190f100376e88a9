/*
 * Forwards each lesson-pack operation to LessonPackNetworkDataSource and returns its Observable or
 * Completable as is, with no caching, mapping or threading added here. Callers depend on the
 * LessonPackDataSource interface, and this class fills it from remote calls alone. Arguments pass
 * through unchanged except in getUserLessonPacks.
 */
package com.dalnelor.data.domain.lessonpacks

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.lessonpacks.networkdatasource.LessonPackNetworkDataSource
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderLessonPack
import com.dalnelor.data.network.models.ReserveInfo
import com.dalnelor.data.network.models.ReserveNo
import com.dalnelor.data.network.models.UserLessonPack
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Keeps no state of its own beyond the injected network source.
 */
@AppScope
class LessonPackRepository constructor(
    val lessonPackNetworkDataSource: LessonPackNetworkDataSource
) : LessonPackDataSource {

    override fun getLessonPacks(token: JWTToken): Observable<List<LessonPack>> {
        return lessonPackNetworkDataSource.getLessonPacks(token)
    }

    override fun getUserLessonPacks(
        token: JWTToken,
        onlyValid: Boolean
    ): Observable<List<UserLessonPack>> {
        // The onlyValid argument is ignored; only valid packs are requested.
        return lessonPackNetworkDataSource.getUserLessonPacks(token, true)
    }

    /**
     * couponIds is one String and is forwarded exactly as given, so any joining of several ids
     * happens in the caller.
     */
    override fun reserveByCoupon(
        token: JWTToken,
        couponIds: String,
        count: Int
    ): Observable<ReserveNo> {
        return lessonPackNetworkDataSource.reserveByCoupon(token, couponIds, count)
    }

    /**
     * Reserving by pack and by coupon both yield a ReserveNo, the kind of value cancelReserve then
     * takes as its reserveNo string.
     */
    override fun reserveByPack(token: JWTToken, packId: Long, count: Int): Observable<ReserveNo> {
        return lessonPackNetworkDataSource.reserveByPack(token, packId, count)
    }

    override fun getReserveInfos(
        token: JWTToken,
        packId: Long,
        onlyValid: Boolean
    ): Observable<List<ReserveInfo>> {
        return lessonPackNetworkDataSource.getReserveInfos(token, packId, onlyValid)
    }

    /**
     * price stays a BigDecimal all the way down, so its exact decimal value and scale reach the
     * network layer.
     */
    override fun orderLessonPack(
        token: JWTToken,
        packId: Long,
        price: BigDecimal
    ): Observable<OrderLessonPack> {
        return lessonPackNetworkDataSource.orderLessonPack(token, packId, price)
    }

    /**
     * The cancellation yields no value, so the caller sees only completion or an error.
     */
    override fun cancelReserve(token: JWTToken, reserveNo: String): Completable {
        return lessonPackNetworkDataSource.cancelReserve(token, reserveNo)
    }
}
