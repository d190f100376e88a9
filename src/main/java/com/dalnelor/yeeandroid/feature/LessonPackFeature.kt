package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonpacks.LessonPackRepository
import com.dalnelor.data.domain.pay.OrderPayRepository
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderPay
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.utils.AsyncResult
import io.reactivex.n
import java.math.BigDecimal

class LessonPackFeature(
        lessonPackRepository: LessonPackRepository,
        orderPayRepository: OrderPayRepository,
        authorizationsRepository: AuthorizationsRepository
) : ActorReducerFeature<LessonPackFeature.Wish, LessonPackFeature.Effect, LessonPackFeature.State, LessonPackFeature.News>(
        initialState = State(),
        actor = Actor(
                lessonPackRepository,
                orderPayRepository,
                authorizationsRepository
        ),
        reducer = Reducer(),
        newsPublisher = NewsPublisher()
) {

    /**
     * Each field is null until its first request, Empty while that request is running, then Value
     * or Error; null and Empty are treated differently by the Actor.
     */
    data class State(
            val packsResult: AsyncResult.DataState<List<LessonPack>>? = null,
            val userPacksResult: AsyncResult.DataState<List<UserLessonPack>>? = null,
            val orderPackResult: AsyncResult.DataState<Pair<Int, OrderPay>>? = null
    )

    sealed class Wish {
        object LoadPacks: Wish()
        object LoadUserPacks: Wish()
        /**
         * position is not sent with the order. It is returned beside the OrderPay so the receiver
         * can tell which list item the payment belongs to.
         */
        data class PayLessonPack(val position: Int, val packId: Long, val price: BigDecimal): Wish()
    }

    sealed class Effect {
        data class PacksStateChange(val packs: AsyncResult.DataState<List<LessonPack>>): Effect()
        data class UserPacksStateChange(val userPacks: AsyncResult.DataState<List<UserLessonPack>>): Effect()
        data class OrderLessonPackStateChange(
                val orderPackResult: AsyncResult.DataState<Pair<Int, OrderPay>>
        ): Effect()
    }

    sealed class News {
        data class OrderLessonPackStateChange(
                val result: AsyncResult.DataState<Pair<Int, OrderPay>>
        ): News()
    }

    /**
     * Turns each Wish into a stream of effects: first an Empty marker, then a Value, or an Error
     * when the request fails. Failures become state, not a broken stream.
     */
    class Actor(
            val lessonPackRepository: LessonPackRepository,
            val payRepository: OrderPayRepository,
            private val authorizationsRepository: AuthorizationsRepository
    ): ((State, Wish) -> n<out Effect>) {
        override fun invoke(state: State, wish: Wish): n<out Effect> {
            // Each request starts with the Empty marker; while it is set, the wish is ignored
            return when(wish) {
                is Wish.LoadPacks -> {
                    // A null, Value or Error state lets the request run again. This allows a retry
                    // after an Error or a reload after a Value, but never a second request while
                    // one is running.
                    if (state.packsResult !is AsyncResult.DataState.Empty) {
                        authorizationsRepository.getLastAuthorizated()
                                .b { token ->
                                    lessonPackRepository.getLessonPacks(token)
                                }
                                .d(LessonPacksMapper)
                                .a(Effect.PacksStateChange(AsyncResult.DataState.Empty))
                                .f(LessonPacksErrorMapper)
                                .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                                .a(io.reactivex.y.c.a.a())
                    } else n.l()
                }
                is Wish.LoadUserPacks -> {
                    if (state.userPacksResult !is AsyncResult.DataState.Empty) {
                        authorizationsRepository.getLastAuthorizated()
                                .b { token ->
                                    lessonPackRepository.getUserLessonPacks(token, true)
                                }
                                .d(UserLessonPacksMapper)
                                .a(Effect.UserPacksStateChange(AsyncResult.DataState.Empty))
                                .f(UserLessonPacksErrorMapper)
                                .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                                .a(io.reactivex.y.c.a.a())
                    } else n.l()
                }
                is Wish.PayLessonPack -> {
                    // This guard also blocks a second payment for another position while one is in
                    // progress, because orderPackResult holds only one order at a time.
                    if (state.orderPackResult !is AsyncResult.DataState.Empty) {
                        authorizationsRepository.getLastAuthorizated()
                                .b { token ->
                                    lessonPackRepository.orderLessonPack(
                                            token,
                                            wish.packId,
                                            wish.price
                                    ).b { order ->
                                        payRepository.payOrder(token, 0, order.orderId)
                                    }
                                }
                                .d(OrderPayMapper(wish))
                                .a(Effect.OrderLessonPackStateChange(AsyncResult.DataState.Empty))
                                .f(OrderPayErrorMapper)
                                .b(io.reactivex.f0.a.a(ThreadUtils.f()))
                                .a(io.reactivex.y.c.a.a())
                    } else n.l()
                }
            }
        }


        private object LessonPacksMapper: io.reactivex.z.h<List<LessonPack>, Effect> {
            override fun apply(it: List<LessonPack>) = Effect.PacksStateChange(
                    AsyncResult.DataState.Value(it)
            )
        }

        /**
         * Keeps the Throwable in state, so the next LoadPacks wish passes the Empty guard and
         * retries.
         */
        private object LessonPacksErrorMapper: io.reactivex.z.h<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.PacksStateChange(
                    AsyncResult.DataState.Error(e)
            )
        }

        private object UserLessonPacksMapper: io.reactivex.z.h<List<UserLessonPack>, Effect> {
            override fun apply(it: List<UserLessonPack>) = Effect.UserPacksStateChange(
                    AsyncResult.DataState.Value(it)
            )
        }

        private object UserLessonPacksErrorMapper: io.reactivex.z.h<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.UserPacksStateChange(
                    AsyncResult.DataState.Error(e)
            )
        }

        /**
         * The cast holds because this mapper is only built inside the PayLessonPack branch. For
         * example, a wish with position 2 turns an OrderPay into Value(Pair(2, orderPay)).
         */
        private class OrderPayMapper(private val wish: Wish): io.reactivex.z.h<OrderPay, Effect> {
            override fun apply(orderPay: OrderPay) = Effect.OrderLessonPackStateChange(
                    AsyncResult.DataState.Value(
                            Pair((wish as Wish.PayLessonPack).position, orderPay)
                    )
            )
        }

        private object OrderPayErrorMapper: io.reactivex.z.h<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.OrderLessonPackStateChange(
                    AsyncResult.DataState.Error(e)
            )
        }
    }

    /**
     * Each effect replaces only its own field. Loading packs therefore leaves an earlier order
     * result untouched, and the other way round.
     */
    class Reducer: ((State, Effect) -> State) {
        override fun invoke(state: State, effect: Effect): State {
            return when(effect) {
                is Effect.PacksStateChange -> {
                    state.copy(packsResult = effect.packs)
                }
                is Effect.UserPacksStateChange -> {
                    state.copy(userPacksResult = effect.userPacks)
                }
                is Effect.OrderLessonPackStateChange -> {
                    state.copy(orderPackResult = effect.orderPackResult)
                }
            }
        }
    }

    /**
     * Only order effects become News, including the Empty and Error steps, so listeners see the
     * whole payment flow. Pack list changes reach observers only through State.
     */
    class NewsPublisher: ((Wish, Effect, State) -> News?) {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when(effect) {
                is Effect.OrderLessonPackStateChange -> {
                    News.OrderLessonPackStateChange(effect.orderPackResult)
                }
                else -> null
            }
        }
    }

}
