package com.dalnelor.data.domain.pay;

import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.OrderPay;

import io.reactivex.a;
import io.reactivex.n;

/**
 * Order payment operations, each given the caller's JWTToken. Orders are identified by orderNo
 * strings.
 */
public interface OrderPayDataSource {
	n<OrderPay> payOrder(JWTToken jwtToken, int orderType, String orderNo);
	a cancelUnpayOrder(JWTToken jwtToken, String orderNo);
	n<OrderPay> repayOrder(JWTToken jwtToken, String orderNo, String userID);
}
