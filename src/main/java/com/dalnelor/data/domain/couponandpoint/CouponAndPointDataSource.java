/*
 * Declares the point, coupon and red packet operations a data source must support, each needing a
 * JWTToken. Queries return Observable values, while actions that only succeed or fail return
 * Completable.
 */
package com.dalnelor.data.domain.couponandpoint;

import com.dalnelor.data.network.models.Coupon;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.PointBalance;
import com.dalnelor.data.network.models.PointTradeInfo;
import com.dalnelor.data.network.models.RedPacketId;
import com.dalnelor.data.network.models.RedPacketInfo;
import com.dalnelor.data.network.models.RedPacketOpenResult;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface CouponAndPointDataSource {
    Observable<PointBalance> getPointBalance(JWTToken token);
    Observable<List<PointTradeInfo>> getPointTradeHistory(JWTToken token);
    /**
     * couponId is a primitive int here, so a caller cannot pass null to mean no id.
     */
    Observable<List<Coupon>> getCoupons(JWTToken token, int couponId, boolean newcomer);
    Completable exchangeCoupon(JWTToken token, String courseId, int couponId);
    Completable createNewcomerCoupon(JWTToken token);
    /**
     * amount is a plain int; this interface sets no range or sign on it.
     */
    Observable<RedPacketId> createRedPacket(JWTToken token, int amount);
    /**
     * Opening a packet takes the id as a String, although createRedPacket returns it wrapped in a
     * RedPacketId.
     */
    Observable<RedPacketOpenResult> openRedPacket(JWTToken token, String redPacketId, boolean isLucky);
    Observable<List<RedPacketInfo>> getRedPacketHistoryById(JWTToken token, String redPacketId);
}
