/*
 * Uploads lesson list tracks that the repository reports as waiting, using an MVICore
 * actor-reducer feature. PendingTracksSource turns each non-empty repository emission into an
 * UploadLessonLIstTracks wish holding only newly seen tracks, and callers can also send
 * InsertTrackWish to save a track. UploadActor emits a start effect, uploads the tracks under the
 * last authorization, marks them uploaded, then emits an end effect, which it also emits on
 * failure. UploadReducer adds started tracks to uploadingTracks and removes ended ones, so later
 * wishes skip tracks still in flight.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.toLessonListTrackPO

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature.State
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature.UploadEffect
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature.UploadWish

@ActivityScope
class LessonListUploadFeature(
    lessonListRepository: LessonListRepository,
    authorizationsRepository: AuthorizationsRepository
) : ActorReducerFeature<UploadWish, UploadEffect, State, Nothing>(
    State(),
    PendingTracksSource(
        lessonListRepository
    ),
    UploadActor(
        lessonListRepository,
        authorizationsRepository
    ),
    UploadReducer()
) {
    /**
     * Null and empty both mean nothing is uploading, and the actor and reducer read either through
     * orEmpty.
     */
    data class State(
        val uploadingTracks: Set<CreateLessonListTrack>? = null
    )

    sealed class UploadWish {
        data class InsertTrackWish(val track: CreateLessonListTrack) : UploadWish()
        data class UploadLessonLIstTracks(val tracks: Set<CreateLessonListTrack>) : UploadWish()
    }

    sealed class UploadEffect {
        data class UploadLessonLIstTracksEnd(val tracks: MutableList<CreateLessonListTrack>) :
            UploadEffect()

        data class UploadLessonLIstTracksStart(val tracks: MutableList<CreateLessonListTrack>) :
            UploadEffect()
    }

    class PendingTracksSource(
        private val lessonListRepository: LessonListRepository
    ) : () -> Observable<UploadWish> {
        /**
         * Holds the full set from the previous emission and is shared across calls of invoke. With
         * a previous set {A, B} and a new list [B, C], the wish carries {C} and this becomes {B,
         * C}. An emission with no new tracks still yields a wish with an empty set.
         */
        var pendingTracks = setOf<CreateLessonListTrack>()
        // Emits only the tracks that were not present in the previous emission.
        override fun invoke(): Observable<UploadWish> =
            lessonListRepository.getWaitUploadTracks()
                .filter { it.isNotEmpty() }
                .map { it.toSet().let { set -> (set - pendingTracks).also { _ -> pendingTracks = set } } }
                .flatMap { Flowable.just<UploadWish>(UploadWish.UploadLessonLIstTracks(it)) }
                .toObservable()
    }

    class UploadActor(
        val lessonListRepository: LessonListRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) : (State, UploadWish) -> Observable<out UploadEffect> {
        /**
         * InsertTrackWish saves on the IO pool and retries up to three times. It then drops any
         * error and emits no effect, so state stays unchanged.
         */
        override fun invoke(state: State, wish: UploadWish): Observable<UploadEffect> =
            when (wish) {
                is UploadWish.InsertTrackWish ->
                    lessonListRepository.saveLessonListTrack(wish.track)
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .retry(3)
                        .onErrorResumeNext { Completable.complete() }
                        .andThen(Observable.empty<UploadEffect>())
                        .observeOn(AndroidSchedulers.mainThread())

                is UploadWish.UploadLessonLIstTracks -> {
                    // Tracks that are already being uploaded are skipped.
                    val list = (wish.tracks - (state.uploadingTracks.orEmpty())).toMutableList()
                    // The start effect comes first via startWith, so the reducer marks the tracks
                    // before the upload. On any error, the end effect is emitted with the same
                    // list, which removes those tracks from uploadingTracks.
                    authorizationsRepository.getLastAuthorizated()
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .map { Pair(it, list) }
                        .flatMap {
                            // The upload runs first, and only when it completes are the same
                            // tracks saved back with uploaded set to true. The end effect follows
                            // after that.
                            lessonListRepository.uploadLessonListTracks(it.first, it.second)
                                .andThen(lessonListRepository.updateLessonListTracks(*(it.second.map { t ->
                                    t.toLessonListTrackPO().also { po -> po.uploaded = true }
                                }.toTypedArray())))
                                .andThen(
                                    Observable.just<UploadEffect>(
                                        UploadEffect.UploadLessonLIstTracksEnd(
                                            it.second
                                        )
                                    )
                                )
                        }
                        .startWith(UploadEffect.UploadLessonLIstTracksStart(list))
                        .onErrorResumeNext(Observable.just<UploadEffect>(UploadEffect.UploadLessonLIstTracksEnd(list)))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
    }

    /**
     * Example: with uploadingTracks {A}, a start of [B, C] gives {A, B, C}, and an end of [B, C]
     * gives {A} again.
     */
    class UploadReducer : (State, UploadEffect) -> State {
        override fun invoke(state: State, effect: UploadEffect): State =
            when (effect) {
                is UploadEffect.UploadLessonLIstTracksStart ->
                    (state.uploadingTracks.orEmpty() + effect.tracks)
                        .let { state.copy(uploadingTracks = it) }

                is UploadEffect.UploadLessonLIstTracksEnd ->
                    (state.uploadingTracks.orEmpty() - effect.tracks)
                        .let { state.copy(uploadingTracks = it) }
            }
    }
}
