package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.couponandpoint.CouponAndPointRepository
import com.dalnelor.data.network.models.Coupon
import com.dalnelor.data.network.models.PointBalance
import com.dalnelor.data.network.models.PointTradeInfo
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.n

/**
 * Three independent loads share one state; each wish writes only its own slot, so one failure
 * leaves the other results untouched.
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
     * Null means the slot has not been loaded yet; after a load it holds Value, Empty or Error.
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
    ) : (State, Wish) -> n<out Effect> {
        override fun invoke(state: State, wish: Wish): n<out Effect> = when (wish) {
            // A load runs only while the slot lacks a Value, so a repeated wish never refetches a
            // loaded result, while Empty or Error results load again.
            Wish.LoadPointBalanceWish -> if (state.pointBalanceResult !is DataState.Value) {
                authorizationsRepository.getLastAuthorizated().b { auth ->
                    couponAndPointRepository.getPointBalance(auth)
                }
                    .d<Effect> { Effect.LoadPointBalanceStateChange(DataState.Value(it)) }
                    .a(Effect.LoadPointBalanceStateChange(pointBalanceResult = DataState.Empty))
                    .f { Effect.LoadPointBalanceStateChange(DataState.Error(it)) }
                    .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                    .a(io.reactivex.y.c.a.a())
            } else {
                // No effect is emitted here, so the state stays as it was.
                n.l()
            }
            Wish.LoadPointTradesWish -> if (state.pointTradesResult !is DataState.Value) {
                authorizationsRepository.getLastAuthorizated().b { auth ->
                    couponAndPointRepository.getPointTradeHistory(auth)
                }
                    .d<Effect> { Effect.LoadPointTradesStateChange(DataState.Value(it)) }
                    .a(Effect.LoadPointTradesStateChange(pointTradesResult = DataState.Empty))
                    .f { Effect.LoadPointTradesStateChange(DataState.Error(it)) }
                    .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                    .a(io.reactivex.y.c.a.a())
            } else {
                n.l()
            }
            Wish.LoadCouponsWish -> if (state.couponsResult !is DataState.Value) {
                authorizationsRepository.getLastAuthorizated().b { auth ->
                    couponAndPointRepository.getCoupons(auth, 0, true)
                }
                    .d<Effect> { Effect.LoadCouponsStateChange(DataState.Value(it)) }
                    .a(Effect.LoadCouponsStateChange(couponsResult = DataState.Empty))
                    .f { Effect.LoadCouponsStateChange(DataState.Error(it)) }
                    .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                    .a(io.reactivex.y.c.a.a())
            } else {
                n.l()
            }
        }
    }

    /**
     * A null payload puts its slot back to the initial not-loaded state.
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
     * Each effect replaces exactly one slot through copy, so the other slots carry over unchanged.
     */
    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadPointBalanceStateChange -> state.copy(pointBalanceResult = effect.pointBalanceResult)
            is Effect.LoadPointTradesStateChange -> state.copy(pointTradesResult = effect.pointTradesResult)
            is Effect.LoadCouponsStateChange -> state.copy(couponsResult = effect.couponsResult)
        }
    }
}
