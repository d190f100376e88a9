// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the feature whose wishes are
// reduced directly, written from this project's features.
package com.badoo.mvicore.feature

import io.reactivex.Observable

/** An ActorReducerFeature whose actor passes each wish on unchanged as its only effect. */
open class ReducerFeature<Wish : Any, State : Any, News : Any>(
    initialState: State,
    reducer: (State, Wish) -> State,
    bootstrapper: (() -> Observable<out Wish>)? = null,
    newsPublisher: SimpleNewsPublisher<Wish, State, News>? = null
) : ActorReducerFeature<Wish, Wish, State, News>(
    initialState,
    bootstrapper,
    { _, wish -> Observable.just(wish) },
    reducer,
    newsPublisher
) {

    /** Publishes news from a wish and the state that wish reduced to. */
    abstract class SimpleNewsPublisher<Wish, State, News> : (Wish, Wish, State) -> News? {
        abstract fun publishNews(wish: Wish, state: State): News?

        final override fun invoke(wish: Wish, effect: Wish, state: State): News? = publishNews(wish, state)
    }
}
