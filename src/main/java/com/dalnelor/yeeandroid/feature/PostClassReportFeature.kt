/*
 * Loads a post-class report for a chosen day and exposes its progress as a DataState in state and
 * news. A LoadTracks wish reaches the Actor, which looks up the last authorization and then
 * requests the report for that day in milliseconds. The resulting effects go through EffectReducer
 * into State and through NewsPublisher out as news. Each request yields an Empty effect first,
 * then Value or Error effects.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date

class PostClassReportFeature(
    lessonListRepository: LessonListRepository,
    authorizationsRepository: AuthorizationsRepository
) :
    ActorReducerFeature<PostClassReportFeature.Wish, PostClassReportFeature.Effect, PostClassReportFeature.State,
        PostClassReportFeature.News>(
        initialState = PostClassReportFeature.State(),
        actor = PostClassReportFeature.Actor(lessonListRepository, authorizationsRepository),
        reducer = PostClassReportFeature.EffectReducer(),
        newsPublisher = PostClassReportFeature.NewsPublisher()
    ) {

    /**
     * reportResult is null before any load, Empty while a request runs, and then Value or Error
     * with the outcome.
     */
    data class State(
        val reportResult: DataState<PostClassReportV2>? = null
    )

    sealed class Wish {
        data class LoadTracks(val day: Date) : Wish()
    }

    sealed class Effect {
        data class SuccessLoadTracks(val reportResult: DataState<PostClassReportV2>) : Effect()
    }

    class Actor(
        val lessonListRepository: LessonListRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) : (State, Wish) -> Observable<out Effect> {
        object SuccessMapper : Function<PostClassReportV2, Effect> {
            override fun apply(t: PostClassReportV2): Effect = Effect.SuccessLoadTracks(DataState.Value(t))
        }

        /**
         * Turns a failure into an Error effect, so the failure reaches state as data instead of
         * ending the stream with an error.
         */
        object ErrorMapper : Function<Throwable, Effect> {
            override fun apply(t: Throwable): Effect = Effect.SuccessLoadTracks(DataState.Error(t))
        }

        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // A request starts by emitting DataState.Empty; no new request is made while that state is set
            is Wish.LoadTracks -> when (state.reportResult) {
                // Any other state allows a new request, including null before the first load and a
                // finished Value or Error.
                !is DataState.Empty -> {
                    // flatMap makes the report request wait for the authorization lookup.
                    // startWith emits Empty before either call runs. onErrorReturn comes after
                    // both, so a failure in either call becomes an Error effect. The work runs on
                    // the utility IO pool, and effects are delivered on the Android main thread.
                    authorizationsRepository.getLastAuthorizated().flatMap {
                        lessonListRepository.getPostClassReportV2(it, TimeUtils.date2Millis(wish.day))
                    }.map (SuccessMapper)
                            .startWith(Effect.SuccessLoadTracks(DataState.Empty))
                            .onErrorReturn(ErrorMapper)
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                }
                else -> Observable.empty()
            }
        }
    }
    class EffectReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SuccessLoadTracks -> state.copy(
                reportResult = effect.reportResult
            )
        }
    }

    sealed class News {
        data class PostClassReportV2Changed(val reportResult: DataState<PostClassReportV2>) : News()
    }

    class NewsPublisher : (Wish, Effect, State) -> News? {
        /**
         * Every effect becomes news, so one load produces a news item for Empty and then one for
         * each outcome.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.SuccessLoadTracks -> News.PostClassReportV2Changed(effect.reportResult)
            else -> null
        }
    }
}
