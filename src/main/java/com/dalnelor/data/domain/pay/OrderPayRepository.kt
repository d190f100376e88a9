/*
 * Forwards payment, repayment and cancellation of orders to OrderPayNetworkDataSource with the
 * arguments unchanged. It returns that source's streams as they are.
 */
package com.dalnelor.data.domain.pay

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.pay.networkdatasource.OrderPayNetworkDataSource
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.OrderPay
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class OrderPayRepository constructor(
    val orderPayNetworkDataSource: OrderPayNetworkDataSource
) : OrderPayDataSource {

    override fun payOrder(
        token: JWTToken,
        payType: Int,
        orderId: String
    ): Observable<OrderPay> {
        return orderPayNetworkDataSource.payOrder(token, payType, orderId)
    }

    /**
     * Parameter order differs from payOrder: orderId comes before tradeType here, but after
     * payType there.
     */
    override fun repayOrder(
        token: JWTToken,
        orderId: String,
        tradeType: String
    ): Observable<OrderPay> {
        return orderPayNetworkDataSource.repayOrder(token, orderId, tradeType)
    }

    /**
     * Cancellation returns no value, only completion or an error.
     */
    override fun cancelUnpayOrder(token: JWTToken, orderId: String): Completable {
        return orderPayNetworkDataSource.cancelUnpayOrder(token, orderId)
    }
}
