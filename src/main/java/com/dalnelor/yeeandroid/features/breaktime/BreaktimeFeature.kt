/*
 * Runs a break-time screen's state as an MVICore feature. The bootstrapper turns orientation news
 * from OrientationFeature into wishes; LoadResourcesWish and TimerWish are not produced here, so
 * they must come from callers. The Actor turns each wish into effects, doing repository work on
 * the IO pool and delivering results on the main thread. The Reducer folds those effects into
 * State, and NewsPublisher signals when a load returned anything. TimerWish picks from the
 * wisdoms, pictures and musics lists in the current State, so it finds nothing to choose until a
 * LoadResourcesWish has filled them.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.aliyun.player.source.VidAuth
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.utils.OrientationWatchDog.Orientation
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.yeeandroid.feature.OrientationFeature
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Actor
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Effect
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.News
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.NewsPublisher
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.OrientationWishSource
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Reducer
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.State
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Wish
import com.dalnelor.yeeandroid.utils.toVidAuth
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

/**
 * Scoped per fragment; starts from a default State, so orientation is Land and every list is empty
 * until effects arrive.
 */
@FragmentScope
class BreaktimeFeature(
    orientationFeature: OrientationFeature,
    lessonListRepository: LessonListRepository,
    authorizationsRepository: AuthorizationsRepository
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = OrientationWishSource(orientationFeature),
    actor = Actor(authorizationsRepository, lessonListRepository),
    reducer = Reducer(),
    newsPublisher = NewsPublisher()
) {
    /**
     * The lists hold the loaded pool. The cur fields hold the items chosen by the latest
     * TimerWish, and each is null when its list was empty or its lookup failed.
     */
    data class State(
        val orientation: Orientation = Orientation.Land,
        val wisdoms: List<String> = emptyList(),
        val pictures: List<String> = emptyList(),
        val musics: List<String> = emptyList(),
        val curWisdom: String? = null,
        val curPicture: String? = null,
        val curVidAuth: VidAuth? = null
    )

    sealed class Wish {
        data class OrientationChanged(val orientation: Orientation) : Wish()

        object LoadResourcesWish : Wish()

        object TimerWish : Wish()
    }

    sealed class Effect {
        data class OrientationChanged(val orientation: Orientation) : Effect()

        data class LoadResourceComplete(
            val wisdoms: List<String> = emptyList(),
            val pictures: List<String> = emptyList(),
            val musics: List<String> = emptyList()
        ) : Effect()

        data class NextResource(
            val curWisdom: String? = null,
            val curPicture: String? = null,
            val curVidAuth: VidAuth? = null
        ) : Effect()
    }

    sealed class News {
        object NoOpNews : News()
    }

    /**
     * Emits one OrientationChanged wish for each news item from OrientationFeature.
     */
    class OrientationWishSource(private val orientationFeature: OrientationFeature) : () -> Observable<out Wish> {
        override fun invoke(): Observable<out Wish> {
            return Observable.wrap(orientationFeature.news)
                .map(OrientationNewsMapper)
        }
    }

    class Actor(
        private val authorizationsRepository: AuthorizationsRepository,
        private val lessonListRepository: LessonListRepository
    ) : (State, Wish) -> Observable<out Effect> {
        /**
         * Only TimerWish reads state, and it uses the lists as they stand when the wish arrives.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.OrientationChanged -> {
                    Observable.just(Effect.OrientationChanged(wish.orientation))
                }
                is Wish.LoadResourcesWish -> {
                    // Loads on the IO pool and delivers on the main thread. Any error becomes an
                    // empty LoadResourceComplete instead of ending the stream.
                    lessonListRepository.getBreaktimeResource()
                        .map(ResourceMapper)
                        .onErrorReturn(ResourceErrorMapper)
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.TimerWish -> {
                    // The timestamp is the seed, so two TimerWish calls in the same millisecond
                    // pick the same items.
                    Observable.just(TimeUtils.getNowMills())
                        .map {
                            // one random number, seeded with the time, picks the wisdom, picture and music
                            val range = Random(it).nextInt(100)
                            val wisdom = if (state.wisdoms.isEmpty()) {
                                null
                            } else {
                                // The index is the random number modulo the list size; for
                                // example, 57 picks index 0 from 3 wisdoms and index 2 from 5
                                // pictures.
                                state.wisdoms[range.rem(state.wisdoms.size)]
                            }
                            val picture = if (state.pictures.isEmpty()) {
                                null
                            } else {
                                state.pictures[range.rem(state.pictures.size)]
                            }
                            val playAuth = try {
                                if (state.musics.isEmpty()) {
                                    null
                                } else {
                                    // Fetches the last authorization, then a play auth for the
                                    // chosen music, blocking the IO thread until the first value
                                    // arrives.
                                    authorizationsRepository.getLastAuthorizated()
                                        .flatMap {
                                            lessonListRepository
                                                .getVodPlayAuth(it, state.musics[range.rem(state.musics.size)])
                                        }
                                        .blockingFirst()

                                }
                            } catch (e: Throwable) {
                                // Any failure in this lookup drops only the music; the wisdom and
                                // picture are still returned.
                                null
                            }

                            // playAuth is null when musics is empty or the lookup failed, which
                            // leaves curVidAuth null.
                            Effect.NextResource(wisdom, picture, playAuth?.toVidAuth())
                        }
                        .onErrorReturn(AuthErrorMapper)
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

    }

    class Reducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.OrientationChanged -> {
                    state.copy(orientation = effect.orientation)
                }
                is Effect.LoadResourceComplete -> {
                    // Replaces all three lists at once, so an error-mapped empty load wipes any
                    // earlier pool.
                    state.copy(wisdoms = effect.wisdoms, pictures = effect.pictures, musics = effect.musics)
                }
                is Effect.NextResource -> {
                    // All three current values are overwritten, nulls included, so a failed pick
                    // clears what was shown.
                    state.copy(
                        curWisdom = effect.curWisdom,
                        curPicture = effect.curPicture,
                        curVidAuth = effect.curVidAuth
                    )
                }
            }
        }
    }

    class NewsPublisher : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                // published only when at least one kind of resource was loaded
                is Effect.LoadResourceComplete -> {
                    // An error-mapped load carries three empty lists and therefore publishes
                    // nothing.
                    if (effect.pictures.isNotEmpty() || effect.musics.isNotEmpty() || effect.wisdoms.isNotEmpty()) {
                        News.NoOpNews
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

    }

}
