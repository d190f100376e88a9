/*
 * Implements CouponAndPointDataSource by turning each call into a CouponAndPointAPI request sent
 * through YeeRxRequester with the one shared RequestOptions. Every method passes the token's
 * authHeader to the API inside a lambda that the requester runs. Calls with no data to return go
 * through requestCompletable and hand it the raw API result. Calls that return data go through
 * requestObservable, and handleHttpData is applied to the API response inside the lambda.
 */
package com.dalnelor.data.domain.couponandpoint.networkdatasource

import com.dalnelor.data.handleHttpData
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.couponandpoint.CouponAndPointDataSource
import com.dalnelor.data.network.CouponAndPointAPI
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

@AppScope
class CouponAndPointNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val couponAndPointAPI: CouponAndPointAPI
) : CouponAndPointDataSource {
    /**
     * The API result goes to requestCompletable as it is, without handleHttpData, so callers get
     * completion or an error but no payload.
     */
    override fun createNewcomerCoupon(token: JWTToken)
            = requester.requestCompletable(requestOptions){
        couponAndPointAPI.createNewcomerCoupon(token.authHeader)
    }

    /**
     * classPerformance is forwarded unchanged, and handleHttpData runs inside the lambda, so the
     * requester sees the unwrapped data.
     */
    override fun createRedPacket(token: JWTToken, classPerformance: Int) = requester.requestObservable(requestOptions){
        couponAndPointAPI.createRedPacket(token.authHeader, classPerformance).handleHttpData()
    }

    /**
     * Like createNewcomerCoupon, exchanging a coupon skips handleHttpData and uses
     * requestCompletable, passing couponCode and count through as given.
     */
    override fun exchangeCoupon(token: JWTToken, couponCode: String, count: Int) = requester.requestCompletable(requestOptions){
        couponAndPointAPI.exchangeCoupon(token.authHeader, couponCode, count)
    }

    override fun getCoupons(token: JWTToken, couponType: Int, onlyValid: Boolean) = requester.requestObservable(requestOptions){
        couponAndPointAPI.getCoupons(token.authHeader, couponType, onlyValid).handleHttpData()
    }

    override fun getPointBalance(token: JWTToken) = requester.requestObservable(requestOptions){
        couponAndPointAPI.getPointBalance(token.authHeader).handleHttpData()
    }

    override fun getPointTradeHistory(token: JWTToken) = requester.requestObservable(requestOptions){
        couponAndPointAPI.getPointTradeHistory(token.authHeader).handleHttpData()
    }

    override fun getRedPacketHistoryById(token: JWTToken, redPacketId: String) = requester.requestObservable(requestOptions){
        couponAndPointAPI.getRedPacketHistoryById(token.authHeader, redPacketId).handleHttpData()
    }

    override fun openRedPacket(token: JWTToken, redPacketId: String, isNewUser: Boolean) = requester.requestObservable(requestOptions){
        couponAndPointAPI.openRedPacket(token.authHeader, redPacketId, isNewUser).handleHttpData()
    }

}
