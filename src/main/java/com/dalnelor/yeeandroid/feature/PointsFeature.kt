/*
 * Loads a user's point balance, point trade history and coupon list, each into its own slot of an
 * immutable state. A wish goes to the Actor, which turns it into a stream of effects. The Reducer
 * folds each effect into the state by copying in only the matching field. Every load reads the
 * last authorization, passes it to the coupon-and-point repository, and reports Empty, then Value
 * or Error. The work is subscribed on the IO thread pool and effects are observed on the Android
 * main thread.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.couponandpoint.CouponAndPointRepository
import com.dalnelor.data.network.models.Coupon
import com.dalnelor.data.network.models.PointBalance
import com.dalnelor.data.network.models.PointTradeInfo
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable

/**
 * The feature starts from an all-null State, and its news type is Nothing, so it publishes no
 * news.
 */
class PointsFeature(
    couponAndPointRepository: CouponAndPointRepository,
    authorizationsRepository: AuthorizationsRepository
) : ActorReducerFeature<PointsFeature.Wish, PointsFeature.Effect, PointsFeature.State, Nothing>(
    initialState = PointsFeature.State(),
    actor = PointsFeature.Actor(
        couponAndPointRepository,
        authorizationsRepository
    ),
    reducer = PointsFeature.Reducer()
) {
    /**
     * A null field means that load was never requested; Empty means its request is running.
     */
    data class State(
        val pointBalanceResult: DataState<PointBalance>? = null,
        val pointTradesResult: DataState<List<PointTradeInfo>>? = null,
        val couponsResult: DataState<List<Coupon>>? = null
    )

    sealed class Wish {
        object LoadPointBalanceWish : Wish()
        object LoadPointTradesWish : Wish()
        object LoadCouponsWish : Wish()
    }

    class Actor(
        val couponAndPointRepository: CouponAndPointRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * If a slot already holds a Value, the wish returns an empty stream, so a loaded result is
         * not fetched again. A null, Empty or Error slot lets the request run, so sending the same
         * wish again retries a failed load.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            Wish.LoadPointBalanceWish -> if (state.pointBalanceResult !is DataState.Value) {
                // startWith puts the Empty effect ahead of the request. Because onErrorReturn
                // comes after it, a failure in either the authorization lookup or the balance
                // request ends the stream with one Error effect instead of an error signal.
                authorizationsRepository.getLastAuthorizated().flatMap { auth ->
                    couponAndPointRepository.getPointBalance(auth)
                }
                    .map<Effect> { Effect.LoadPointBalanceStateChange(DataState.Value(it)) }
                    .startWith(Effect.LoadPointBalanceStateChange(pointBalanceResult = DataState.Empty))
                    .onErrorReturn { Effect.LoadPointBalanceStateChange(DataState.Error(it)) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            } else {
                Observable.empty()
            }
            Wish.LoadPointTradesWish -> if (state.pointTradesResult !is DataState.Value) {
                authorizationsRepository.getLastAuthorizated().flatMap { auth ->
                    couponAndPointRepository.getPointTradeHistory(auth)
                }
                    .map<Effect> { Effect.LoadPointTradesStateChange(DataState.Value(it)) }
                    .startWith(Effect.LoadPointTradesStateChange(pointTradesResult = DataState.Empty))
                    .onErrorReturn { Effect.LoadPointTradesStateChange(DataState.Error(it)) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            } else {
                Observable.empty()
            }
            Wish.LoadCouponsWish -> if (state.couponsResult !is DataState.Value) {
                authorizationsRepository.getLastAuthorizated().flatMap { auth ->
                    couponAndPointRepository.getCoupons(auth, 0, true)
                }
                    .map<Effect> { Effect.LoadCouponsStateChange(DataState.Value(it)) }
                    .startWith(Effect.LoadCouponsStateChange(couponsResult = DataState.Empty))
                    .onErrorReturn { Effect.LoadCouponsStateChange(DataState.Error(it)) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Each effect carries the replacement value for exactly one state field.
     */
    sealed class Effect {
        data class LoadPointBalanceStateChange(
            val pointBalanceResult: DataState<PointBalance>?
        ) : Effect()

        data class LoadPointTradesStateChange(
            val pointTradesResult: DataState<List<PointTradeInfo>>?
        ) : Effect()

        data class LoadCouponsStateChange(
            val couponsResult: DataState<List<Coupon>>?
        ) : Effect()
    }

    /**
     * Each effect overwrites only its own field. For example, an Error for coupons leaves an
     * already loaded balance Value intact.
     */
    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadPointBalanceStateChange -> state.copy(pointBalanceResult = effect.pointBalanceResult)
            is Effect.LoadPointTradesStateChange -> state.copy(pointTradesResult = effect.pointTradesResult)
            is Effect.LoadCouponsStateChange -> state.copy(couponsResult = effect.couponsResult)
        }
    }
}
