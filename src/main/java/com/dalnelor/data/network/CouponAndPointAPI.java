/*
 * Declares Retrofit calls for coupons, point balances and red packets. Most calls carry the
 * caller's Authorization header, and arguments travel as query or path values rather than in
 * bodies. Calls that only change server state return Completable; the others return a Single of
 * BaseHttpResponse.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Coupon;
import com.dalnelor.data.network.models.PointBalance;
import com.dalnelor.data.network.models.PointTradeInfo;
import com.dalnelor.data.network.models.RedPacketId;
import com.dalnelor.data.network.models.RedPacketInfo;
import com.dalnelor.data.network.models.RedPacketOpenResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponAndPointAPI {

  @POST("v1/coupon/newcomer")
  Completable createNewcomerCoupon(@Header("Authorization") String authHeader);

  /**
   * The coupon code and the count go in the query string, so count 3 becomes count=3.
   */
  @POST("v1/coupon/exchange")
  Completable exchangeCoupon(@Header("Authorization") String authHeader, @Query("coupon_code") String couponCode, @Query("count") int count);

  /**
   * The boolean is sent as the text true or false in only_valid, and couponType is sent as a plain
   * integer.
   */
  @GET("v1/coupon/list")
  Single<BaseHttpResponse<List<Coupon>>> getCoupons(@Header("Authorization") String authHeader,
               @Query("coupon_type") int couponType, @Query("only_valid") boolean validOnly);

  @GET("v1/point/balance")
  Single<BaseHttpResponse<PointBalance>> getPointBalance(@Header("Authorization") String authHeader);

  @GET("v1/point/trade_history")
  Single<BaseHttpResponse<List<PointTradeInfo>>> getPointTradeHistory(@Header("Authorization") String authHeader);

  /**
   * classPerformance travels as an integer query value, and the response carries the new packet's
   * id, which openRedPacket later expects as red_packet_id.
   */
  @POST("v1/point/create_red_packet")
  Single<BaseHttpResponse<RedPacketId>> createRedPacket(@Header("Authorization") String authHeader, @Query("class_performance") int classPerformance);

  /**
   * Uses PUT with query parameters only, so the request body is empty; isNewUser is sent as true
   * or false.
   */
  @PUT("v1/point/open_red_packet")
  Single<BaseHttpResponse<RedPacketOpenResult>> openRedPacket(@Header("Authorization") String authHeader, @Query("red_packet_id") String id, @Query("is_new_user") boolean isNewUser);

  /**
   * The packet id is placed in the URL path, so Retrofit URL-encodes it as a path segment.
   */
  @GET("v1/point/red_packet_history/{red_packet_id}")
  Single<BaseHttpResponse<List<RedPacketInfo>>> getRedPacketHistoryById(@Header("Authorization") String authHeader, @Path("red_packet_id") String redPacketId);
}
