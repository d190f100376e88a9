/*
 * Sends order payment requests to the server through PayAPI, and wraps each call in the shared
 * requester with one injected set of request options. Every method passes the token's authHeader
 * and returns an Rx type. payOrder and repayOrder apply handleHttpData to the API result to yield
 * an OrderPay, while cancelUnpayOrder yields only completion.
 */
package com.dalnelor.data.domain.pay.networkdatasource

import com.dalnelor.data.handleHttpData
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.pay.OrderPayDataSource
import com.dalnelor.data.network.PayAPI
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.OrderPay
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope

class OrderPayNetworkDataSource constructor(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val payAPI: PayAPI
) : OrderPayDataSource{
    /**
     * The API result goes to requestCompletable without handleHttpData, so no OrderPay or other
     * value is emitted.
     */
    override fun cancelUnpayOrder(token: JWTToken, orderId: String): Completable =
        requester.requestCompletable(requestOptions){
            payAPI.cancelUnpayOrder(token.authHeader, orderId)
        }

    /**
     * pointAmount and orderId are sent as given, and no range or empty check is made here.
     */
    override fun payOrder(token: JWTToken, pointAmount: Int, orderId: String): Observable<OrderPay> =
        requester.requestObservable(requestOptions){
            payAPI.payOrder(token.authHeader, pointAmount, orderId).handleHttpData()
        }

    override fun repayOrder(token: JWTToken, orderId: String, tradeType: String): Observable<OrderPay> =
        requester.requestObservable(requestOptions){
            payAPI.repayOrder(token.authHeader, orderId, tradeType).handleHttpData()
        }
}
