/*
 * Declares the Retrofit endpoints for lesson packs: listing packs, ordering one, reserving with
 * coupons or a pack, cancelling and listing reservations. Each call sends the token as the
 * Authorization header and passes every other value as a query parameter.
 */
package com.dalnelor.data.network

import com.dalnelor.data.network.models.BaseHttpResponse
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderLessonPack
import com.dalnelor.data.network.models.ReserveInfo
import com.dalnelor.data.network.models.ReserveNo
import com.dalnelor.data.network.models.UserLessonPack
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LessonPacksAPI {

    /**
     * A Kotlin caller that leaves out onlyValid gets true, so only valid packs are asked for
     * unless false is given.
     */
    @GET("v1/goods/lesson_pack")
    fun getLessonPacks(
        @Header("Authorization") token: String, @Query("only_valid") onlyValid: Boolean = true
    ): Single<BaseHttpResponse<List<LessonPack>>>

    @GET("v1/goods/user_lesson_pack")
    fun getUserLessonPacks(
        @Header("Authorization") token: String, @Query("only_valid") onlyValid: Boolean
    ): Single<BaseHttpResponse<List<UserLessonPack>>>


    /**
     * Retrofit sends price through its string form, so its scale shows in the query; for example,
     * 9.90 is sent as "9.90".
     */
    @POST("v1/goods/order_lesson_pack")
    fun orderLessonPack(
        @Header("Authorization") token: String, @Query("pack_id") packId: Long,
        @Query("price") price: BigDecimal
    ): Single<BaseHttpResponse<OrderLessonPack>>


    /**
     * With encoded = true, couponIds goes into the URL without percent-encoding, so the caller
     * must pass a string that is already encoded and joined.
     */
    @POST("v1/goods/reserve_by_coupon")
    fun reserveByCoupon(
        @Header("Authorization") token: String, @Query(
            "coupon_ids", encoded = true
        ) couponIds: String, @Query("count") count: Int
    ): Single<BaseHttpResponse<ReserveNo>>

    @POST("v1/goods/reserve_by_pack")
    fun reserveByPack(
        @Header("Authorization") token: String, @Query("pack_id") packId: Long,
        @Query("count") count: Int
    ): Single<BaseHttpResponse<ReserveNo>>

    @POST("v1/goods/cancel_reserve")
    fun cancelReserve(
        @Header("Authorization") token: String,
        @Query("reserve_no") reserveNo: String
    ): Completable

    /**
     * The pack id and the validity flag filter the list of reservations.
     */
    @GET("v1/goods/reserve_list")
    fun getReserveInfos(
        @Header("Authorization") token: String,
        @Query("pack_id") package_id: Long,
        @Query("only_valid") only_valid: Boolean
    ): Single<BaseHttpResponse<List<ReserveInfo>>>
}
