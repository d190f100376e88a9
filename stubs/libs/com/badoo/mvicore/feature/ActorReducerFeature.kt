// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the store that runs wishes
// through an actor and a reducer, written from this project's features and their callers.
package com.badoo.mvicore.feature

import com.badoo.mvicore.feature.internal.DisposableCollection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque

/**
 * Each accepted wish goes to the actor with the current state; every effect it emits is reduced
 * into the next state, which subscribers of the feature receive (the current state is replayed on
 * subscription). After each reduction the news publisher may publish one news item. Wishes from
 * the bootstrapper are accepted like any other. Effects are reduced one at a time, in arrival
 * order, also when a subscriber accepts a new wish while a state or news item is being delivered.
 */
open class ActorReducerFeature<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> Observable<out Wish>)? = null,
    private val actor: (State, Wish) -> Observable<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val newsPublisher: ((Wish, Effect, State) -> News?)? = null
) : Consumer<Wish>, ObservableSource<State>, Disposable {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = DisposableCollection()
    private val pending = ArrayDeque<Pair<Wish, Effect>>()
    private var draining = false

    val state: State
        get() = stateSubject.value!!

    val news: ObservableSource<News>
        get() = newsSubject

    init {
        bootstrapper?.let { disposables.add(it().subscribe { wish -> accept(wish) }) }
    }

    override fun accept(wish: Wish) {
        if (isDisposed) return
        disposables.add(actor(state, wish).subscribe { effect -> reduce(wish, effect) })
    }

    private fun reduce(wish: Wish, effect: Effect) {
        synchronized(pending) {
            pending.add(wish to effect)
            if (draining) return
            draining = true
        }
        while (true) {
            val (w, e) = synchronized(pending) {
                pending.poll() ?: run { draining = false; return }
            }
            val newState = reducer(state, e)
            stateSubject.onNext(newState)
            newsPublisher?.invoke(w, e, newState)?.let { newsSubject.onNext(it) }
        }
    }

    override fun subscribe(observer: Observer<in State>) {
        stateSubject.subscribe(observer)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
