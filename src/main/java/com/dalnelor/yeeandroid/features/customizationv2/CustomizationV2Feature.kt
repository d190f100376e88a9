/*
 * Holds one screen's student, schedule, class report and paged batch lists as an MVICore feature.
 * Each wish goes to WishToEffectActor, which passes the three change wishes straight through as
 * matching effects. For LoadBatchs it emits a Loading effect and then a result fetched on an IO
 * pool, delivered on the main thread. StateReducer folds every effect into State and stores the
 * next cursor from each loaded result, so the following non-refresh LoadBatchs continues from
 * where the last one stopped. NewsPublisher emits nothing.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.sheets.SheetsRepository
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.batches.SheetsItem
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.LoadState
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@FragmentScope
class CustomizationV2Feature(
    sheetsRepository: SheetsRepository,
    authorizationsRepository: AuthorizationsRepository
) :
    ActorReducerFeature<CustomizationV2Feature.Wish, CustomizationV2Feature.Effect, CustomizationV2Feature.State, CustomizationV2Feature.News>(
        initialState = State(),
        actor = WishToEffectActor(sheetsRepository, authorizationsRepository),
        reducer = StateReducer(),
        newsPublisher = NewsPublisher()
    ) {

    /**
     * Every field stays null until the first effect that sets it arrives.
     */
    data class State(
        val student: ResultState<User>? = null,
        val reportResult: DataState<PostClassReportV2>? = null,
        val schedule: DataState<Schedule>? = null,
        val batchesResult: LoadState<List<List<SheetsItem>>>? = null,
        val batchesNext: String? = null
    ) {
        /**
         * Null whenever schedule is null or is not a DataState.Value, so a schedule that is not
         * yet loaded reads the same as a missing one.
         */
        val scheduleValue: Schedule?
            get() = (schedule as? DataState.Value)?.value
    }

    /**
     * StudentChange, SchduleChange and ReportChange each become the effect of the same name
     * unchanged, while LoadBatchs becomes one or more BatchesResult effects.
     */
    sealed class Wish {
        data class LoadBatchs(val refresh: Boolean) : Wish()
        data class StudentChange(val student: ResultState<User>) : Wish()
        data class SchduleChange(val schedule: DataState<Schedule>) :
            Wish()

        data class ReportChange(val reportResult: DataState<PostClassReportV2>) :
            Wish()

    }

    sealed class Effect {
        data class StudentChange(val student: ResultState<User>) : Effect()
        data class SchduleChange(val schedule: DataState<Schedule>) :
            Effect()

        data class BatchesResult(val result: LoadState<List<List<SheetsItem>>>) :
            Effect()

        data class ReportChange(val reportResult: DataState<PostClassReportV2>) :
            Effect()
    }

    sealed class News

    /**
     * Returns null for any wish, effect and state, so the feature never publishes news.
     */
    class NewsPublisher : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {

            return when (wish) {
                else -> null
            }
        }
    }

    class WishToEffectActor(
        private val sheetsRepository: SheetsRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.LoadBatchs -> {
                    // True only when the last loaded batch left a non-null next cursor.
                    val canBeLoadMore =
                        state.batchesNext != null

                    // Loading more without a next cursor yields an empty page
                    if (!wish.refresh && !canBeLoadMore) {
                        // This is returned without a Loading effect or a thread switch, and the
                        // reducer then replaces the stored pages with this empty list.
                        return Observable.just(
                            Effect.BatchesResult(LoadState.Value(false, null, emptyList()))
                        )
                    }

                    // Each token that lastAuthorizated emits starts a fetch, using the cursor from
                    // the state captured when the wish arrived. The chain emits Loading first and
                    // then the fetch result.
                    authorizationsRepository.lastAuthorizated.flatMap { token ->

                        val next = state.batchesNext

                        // fetchBatches runs synchronously when this is subscribed, so its blocking
                        // calls happen on the IO pool chosen by subscribeOn.
                        return@flatMap Observable.create<Effect> { emitter ->
                            emitter.onNext(fetchBatches(token, wish.refresh, next))
                            emitter.onComplete()
                        }

                    }.onErrorReturn {
                        // This only catches errors raised by the token stream, since fetchBatches
                        // already turns getBatches failures into Error effects.
                        return@onErrorReturn Effect.BatchesResult(
                            LoadState.Error(
                                wish.refresh,
                                it
                            )
                        )
                    }.startWith((Observable.just(Effect.BatchesResult(LoadState.Loading(refresh = wish.refresh)))))
                        .subscribeOn(
                            Schedulers.from(
                                ThreadUtils.getIoPool()
                            )
                        ).observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.StudentChange -> {
                    Observable.just(Effect.StudentChange(wish.student))
                }
                is Wish.ReportChange -> Observable.just(Effect.ReportChange(wish.reportResult))

                is Wish.SchduleChange -> Observable.just(Effect.SchduleChange(wish.schedule))
            }
        }

        // Blocking: follows the next cursor for up to maxLoadMore pages
        fun fetchBatches(
            token: JWTToken,
            refresh: Boolean,
            cursor: String?
        ): Effect {
            // A refresh ignores the stored cursor and starts again from the first page.
            val lastCursor = if (refresh) null else cursor

            val results = mutableListOf<List<SheetsItem>>()

            var currentCursor = lastCursor
            var shouldLoadMore = true
            // Caps one wish at 5 requests. If every page has a next cursor, the loop stops after
            // the fifth page, and that page's next is stored for the following load-more.
            val maxLoadMore = 5
            var loadMoreCount = 0
            do {
                val result = try {
                    sheetsRepository.getBatches(token, currentCursor).blockingFirst()
                } catch (e: Throwable) {
                    // A failure on any page discards the pages already collected in this call.
                    return Effect.BatchesResult(LoadState.Error(refresh, e))
                }

                if (result != null) {

                    // Empty pages are dropped, so results can hold fewer lists than the number of
                    // requests made.
                    if (result.sheets.isNotEmpty()) results.add(result.sheets)

                    currentCursor = result.next
                    shouldLoadMore = !result.next.isNullOrEmpty()
                    loadMoreCount++
                }
            } while (shouldLoadMore && loadMoreCount < maxLoadMore)

            // Carries the cursor left by the last page, which is null when that page reported no
            // next, together with all pages in fetch order.
            val effect = Effect.BatchesResult(
                LoadState.Value(refresh, currentCursor, results)
            )
            return effect

        }
    }

    /**
     * Each effect replaces only its own field, and a loaded BatchesResult also keeps its next
     * cursor; BatchesResult replaces the stored pages instead of appending to them.
     */
    class StateReducer : (State, Effect) -> State {
        /**
         * Loading and Error effects leave batchesNext unchanged, so a load-more after a failure
         * retries from the same cursor.
         */
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.StudentChange -> {
                    state.copy(
                        student = effect.student
                    )
                }
                is Effect.SchduleChange -> {
                    state.copy(
                        schedule = effect.schedule
                    )

                }
                is Effect.BatchesResult -> state.copy(
                    batchesResult = effect.result,
                    batchesNext = if (effect.result is LoadState.Value) effect.result.next else state.batchesNext
                )

                is Effect.ReportChange -> state.copy(
                    reportResult = effect.reportResult
                )
            }

        }
    }
}
