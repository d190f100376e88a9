/*
 * Declares order payment calls: paying an order of a given type, cancelling an unpaid order, and
 * paying an order again for a user ID.
 */
package com.dalnelor.data.domain.pay;

import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.OrderPay;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface OrderPayDataSource {
	Observable<OrderPay> payOrder(JWTToken jwtToken, int orderType, String orderNo);
	/**
	 * A Completable reports only success or failure, with no result value.
	 */
	Completable cancelUnpayOrder(JWTToken jwtToken, String orderNo);
	Observable<OrderPay> repayOrder(JWTToken jwtToken, String orderNo, String userID);
}
