package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Coupon;
import com.dalnelor.data.network.models.PointBalance;
import com.dalnelor.data.network.models.PointTradeInfo;
import com.dalnelor.data.network.models.RedPacketId;
import com.dalnelor.data.network.models.RedPacketInfo;
import com.dalnelor.data.network.models.RedPacketOpenResult;

import io.reactivex.a;
import io.reactivex.t;

import java.util.List;

import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.l;
import retrofit2.w.m;
import retrofit2.w.p;
import retrofit2.w.q;

public interface CouponAndPointAPI {

  /**
   * Every call in this interface takes the Authorization header from the caller; none of them
   * reads a stored token.
   */
  @l("v1/coupon/newcomer")
  a createNewcomerCoupon(@h_2("Authorization") String authHeader);

  /**
   * The coupon code and count are sent as query values, not in a body.
   */
  @l("v1/coupon/exchange")
  a exchangeCoupon(@h_2("Authorization") String authHeader, @q("coupon_code") String couponCode, @q("count") int count);

  @e_2("v1/coupon/list")
  t<BaseHttpResponse<List<Coupon>>> getCoupons(@h_2("Authorization") String authHeader,
               @q("coupon_type") int couponType, @q("only_valid") boolean validOnly);

  @e_2("v1/point/balance")
  t<BaseHttpResponse<PointBalance>> getPointBalance(@h_2("Authorization") String authHeader);

  @e_2("v1/point/trade_history")
  t<BaseHttpResponse<List<PointTradeInfo>>> getPointTradeHistory(@h_2("Authorization") String authHeader);

  @l("v1/point/create_red_packet")
  t<BaseHttpResponse<RedPacketId>> createRedPacket(@h_2("Authorization") String authHeader, @q("class_performance") int classPerformance);

  /**
   * The same red_packet_id is a query value here but a path segment in getRedPacketHistoryById.
   */
  @m("v1/point/open_red_packet")
  t<BaseHttpResponse<RedPacketOpenResult>> openRedPacket(@h_2("Authorization") String authHeader, @q("red_packet_id") String id, @q("is_new_user") boolean isNewUser);

  @e_2("v1/point/red_packet_history/{red_packet_id}")
  t<BaseHttpResponse<List<RedPacketInfo>>> getRedPacketHistoryById(@h_2("Authorization") String authHeader, @p("red_packet_id") String redPacketId);
}
