/*
 * Loads the lesson pack catalog and the user's own packs, and orders and pays for one pack,
 * keeping each result as a DataState field in an MVICore feature. Actor handles each Wish: it gets
 * the last authorization token, chains repository calls on the IO pool and emits Effects on the
 * main thread. Reducer copies each Effect into its matching State field, and NewsPublisher turns
 * only order Effects into News. The three flows touch only their own fields, so they run
 * independently.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonpacks.LessonPackRepository
import com.dalnelor.data.domain.pay.OrderPayRepository
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderPay
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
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
     * Each field is null before its first request, Empty while a request runs, then Value or Error
     * from the last finished request. The order pair holds the list position from the wish next to
     * the paid order.
     */
    data class State(
            val packsResult: DataState<List<LessonPack>>? = null,
            val userPacksResult: DataState<List<UserLessonPack>>? = null,
            val orderPackResult: DataState<Pair<Int, OrderPay>>? = null
    )

    sealed class Wish {
        object LoadPacks: Wish()
        object LoadUserPacks: Wish()
        /**
         * position is never sent to a repository; it only travels back in the order result so the
         * caller can tell which item the result belongs to.
         */
        data class PayLessonPack(val position: Int, val packId: Long, val price: BigDecimal): Wish()
    }

    sealed class Effect {
        data class PacksStateChange(val packs: DataState<List<LessonPack>>): Effect()
        data class UserPacksStateChange(val userPacks: DataState<List<UserLessonPack>>): Effect()
        data class OrderLessonPackStateChange(
                val orderPackResult: DataState<Pair<Int, OrderPay>>
        ): Effect()
    }

    sealed class News {
        data class OrderLessonPackStateChange(
                val result: DataState<Pair<Int, OrderPay>>
        ): News()
    }

    class Actor(
            val lessonPackRepository: LessonPackRepository,
            val payRepository: OrderPayRepository,
            private val authorizationsRepository: AuthorizationsRepository
    ): ((State, Wish) -> Observable<out Effect>) {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // Each request starts with the Empty marker; while it is set, the wish is ignored
            return when(wish) {
                is Wish.LoadPacks -> {
                    // A null field also passes this check, so the first LoadPacks always starts a
                    // request, while a repeat during a running request returns an empty stream and
                    // leaves State unchanged.
                    if (state.packsResult !is DataState.Empty) {
                        // startWith emits the Empty effect on subscription, before any network
                        // result, so the field is marked busy first. onErrorReturn comes after it
                        // and turns a failure from either the token or the repository call into
                        // one Error effect that ends the stream.
                        authorizationsRepository.getLastAuthorizated()
                                .flatMap { token ->
                                    lessonPackRepository.getLessonPacks(token)
                                }
                                .map(LessonPacksMapper)
                                .startWith(Effect.PacksStateChange(DataState.Empty))
                                .onErrorReturn(LessonPacksErrorMapper)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    } else Observable.empty()
                }
                is Wish.LoadUserPacks -> {
                    // Same busy check and stream layout as the pack catalog, applied to
                    // userPacksResult.
                    if (state.userPacksResult !is DataState.Empty) {
                        authorizationsRepository.getLastAuthorizated()
                                .flatMap { token ->
                                    lessonPackRepository.getUserLessonPacks(token, true)
                                }
                                .map(UserLessonPacksMapper)
                                .startWith(Effect.UserPacksStateChange(DataState.Empty))
                                .onErrorReturn(UserLessonPacksErrorMapper)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    } else Observable.empty()
                }
                is Wish.PayLessonPack -> {
                    if (state.orderPackResult !is DataState.Empty) {
                        // Ordering and paying run in series with the same token, and the orderId
                        // of the new order feeds payOrder. A failure in either step ends the
                        // stream with one Error effect, and only the payOrder result is mapped to
                        // a Value.
                        authorizationsRepository.getLastAuthorizated()
                                .flatMap { token ->
                                    lessonPackRepository.orderLessonPack(
                                            token,
                                            wish.packId,
                                            wish.price
                                    ).flatMap { order ->
                                        payRepository.payOrder(token, 0, order.orderId)
                                    }
                                }
                                .map(OrderPayMapper(wish))
                                .startWith(Effect.OrderLessonPackStateChange(DataState.Empty))
                                .onErrorReturn(OrderPayErrorMapper)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadUtils.getIoPool()))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    } else Observable.empty()
                }
            }
        }


        /**
         * A successful list becomes Value even when it is empty, so an empty catalog stays
         * distinct from the Empty in-flight marker.
         */
        private object LessonPacksMapper: io.reactivex.functions.Function<List<LessonPack>, Effect> {
            override fun apply(it: List<LessonPack>) = Effect.PacksStateChange(
                    DataState.Value(it)
            )
        }

        private object LessonPacksErrorMapper: io.reactivex.functions.Function<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.PacksStateChange(
                    DataState.Error(e)
            )
        }

        private object UserLessonPacksMapper: io.reactivex.functions.Function<List<UserLessonPack>, Effect> {
            override fun apply(it: List<UserLessonPack>) = Effect.UserPacksStateChange(
                    DataState.Value(it)
            )
        }

        private object UserLessonPacksErrorMapper: io.reactivex.functions.Function<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.UserPacksStateChange(
                    DataState.Error(e)
            )
        }

        /**
         * The wish is cast only in apply, and this mapper is only built in the PayLessonPack
         * branch. Example: a wish with position 3 yields Value(Pair(3, orderPay)).
         */
        private class OrderPayMapper(private val wish: Wish): io.reactivex.functions.Function<OrderPay, Effect> {
            override fun apply(orderPay: OrderPay) = Effect.OrderLessonPackStateChange(
                    DataState.Value(
                            Pair((wish as Wish.PayLessonPack).position, orderPay)
                    )
            )
        }

        private object OrderPayErrorMapper: io.reactivex.functions.Function<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.OrderLessonPackStateChange(
                    DataState.Error(e)
            )
        }
    }

    class Reducer: ((State, Effect) -> State) {
        /**
         * Each effect replaces exactly one field and copy keeps the other two, so loading packs
         * never clears an order result.
         */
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

    class NewsPublisher: ((Wish, Effect, State) -> News?) {
        /**
         * Every order effect is published, the leading Empty included, so a listener sees the
         * payment start and then its Value or Error. Pack loading effects map to null and publish
         * nothing.
         */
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
