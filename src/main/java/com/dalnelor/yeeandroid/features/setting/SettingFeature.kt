/*
 * Runs logout for the settings screen as an actor-reducer feature. A logout wish starts a
 * background deletion of all stored JWT tokens and emits a logout effect on the main thread. The
 * reducer turns that effect into a fresh empty State, and the news publisher turns it into
 * LogoutNews. State carries no data, so the feature's news stream is its only useful output.
 */
package com.dalnelor.yeeandroid.features.setting

import android.annotation.SuppressLint
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class SettingFeature
@Inject constructor(authorizationsRepository: AuthorizationsRepository) :
    ActorReducerFeature<SettingFeature.Wish, SettingFeature.Effect, SettingFeature.State, SettingFeature.News>(
        State(),
        actor = SettingActor(authorizationsRepository),
        reducer = SettingActor.SettingReducer(),
        newsPublisher = SettingActor.NewsPublisher()
    ) {

    sealed class Wish {
        class LogoutWish : Wish()
    }

    sealed class Effect {
        class LogoutEffect : Effect()
    }
    class State()
    sealed class News {
        class LogoutNews : News()
    }

    class SettingActor(val authorizationsRepository: AuthorizationsRepository) :
        Function2<State, Wish, Observable<out SettingFeature.Effect>> {
        /**
         * Observable.just(1) is only a one-item trigger: the deletion runs as a side effect of
         * that item, and ToLogoutEffect discards its value.
         */
        override fun invoke(p1: State, p2: Wish): Observable<out Effect> = with(p2) {
            when (this) {
                is Wish.LogoutWish -> Observable.just(1)
                    .doOnNext(object : io.reactivex.functions.Consumer<Int> {
                        // Tokens are deleted in the background; the effect does not wait for it
                        @SuppressLint("CheckResult")
                        override fun accept(p0: Int) {
                            authorizationsRepository.deleteAllJWTToken()
                                .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                                .subscribe()
                        }
                    })
                    .map(ToLogoutEffect)
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Ignores its input and always returns a new LogoutEffect.
         */
        object ToLogoutEffect : io.reactivex.functions.Function<Int, Effect> {
            override fun apply(p0: Int): Effect {
                return Effect.LogoutEffect()
            }
        }

        class NewsPublisher :
            Function3<Wish, Effect, State, News> {
            /**
             * Effect has only one subclass, so every effect yields news and each logout wish
             * produces exactly one LogoutNews.
             */
            override fun invoke(p1: Wish, p2: Effect, p3: State): News {
                return when (p2) {
                    is Effect.LogoutEffect -> News.LogoutNews()
                }
            }
        }
        class SettingReducer :
            Function2<State, Effect, State> {
            /**
             * Always returns a new empty State, since State holds no fields to carry over.
             */
            override fun invoke(p1: State, p2: Effect): State {
                return when (p2) {

                    is Effect.LogoutEffect -> State()
                }
            }
        }
    }
}
