package com.dalnelor.data.network

import com.dalnelor.data.network.models.BaseHttpResponse
import com.dalnelor.data.network.models.OrderPay
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Declares the Retrofit endpoints that pay, pay again or cancel an order with PUT. The token goes
 * in the Authorization header, and every other value is a query parameter.
 */
interface PayAPI {
    /**
     * A Kotlin caller that leaves out tradeType gets "APP", and one that leaves out clientType
     * gets "YeeApp"; pointAmount and orderId must always be given.
     */
    @PUT("v1/pay/pay_order")
    fun payOrder(
        @Header("Authorization") token: String, @Query("point_amount") pointAmount: Int,
        @Query("order_id") orderId: String,
        @Query("trade_type") tradeType: String = "APP",
        @Query("client_type") clientType: String = "YeeApp"
    ): Single<BaseHttpResponse<OrderPay>>

    /**
     * Unlike payOrder, tradeType has no default here, so each retry names its trade type.
     */
    @PUT("v1/pay/repay_order")
    fun repayOrder(
        @Header("Authorization") token: String, @Query("order_id") orderId: String,
        @Query("trade_type") tradeType: String,
        @Query("client_type") clientType: String = "YeeApp"
    ): Single<BaseHttpResponse<OrderPay>>


    /**
     * Only success or failure is reported; the response body is not read.
     */
    @PUT("v1/pay/cancel_unpay_order")
    fun cancelUnpayOrder(@Header("Authorization") token: String, @Query("order_id") orderId: String): Completable

}
