/*
 * Declares the lesson-pack operations a data source must offer: listing packs, reserving a lesson
 * by pack or by coupon, reading reservation details and the user's packs, ordering a pack and
 * cancelling a reservation. Each call takes a JWTToken first and returns an RxJava Observable.
 */
package com.dalnelor.data.domain.lessonpacks;

import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.LessonPack;
import com.dalnelor.data.network.models.OrderLessonPack;
import com.dalnelor.data.network.models.ReserveInfo;
import com.dalnelor.data.network.models.ReserveNo;
import com.dalnelor.data.network.models.UserLessonPack;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public interface LessonPackDataSource {
    Observable<List<LessonPack>> getLessonPacks(JWTToken jwtToken);

    Observable<ReserveNo> reserveByPack(JWTToken jwtToken, long lessonid, int packType);

    Observable<List<ReserveInfo>> getReserveInfos(JWTToken jwtToken, long UID, boolean showHour);

    Observable<List<UserLessonPack>> getUserLessonPacks(JWTToken jwtToken, boolean bgTp);

    /**
     * Price is a BigDecimal, so the amount sent keeps exact decimal digits.
     */
    Observable<OrderLessonPack> orderLessonPack(JWTToken jwtToken, long packType, BigDecimal price);

    Observable<ReserveNo> reserveByCoupon(JWTToken jwtToken, String couponCode, int couponType);

    /**
     * Returns a Completable, which signals only completion or an error and carries no value.
     */
    Completable cancelReserve(JWTToken jwtToken, String reserverNo);
}
