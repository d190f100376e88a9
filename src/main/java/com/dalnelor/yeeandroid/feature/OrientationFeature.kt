/*
 * Tracks the screen orientation together with the orientation before it, and publishes news only
 * when a report differs from the current orientation. Each OrientationChanged wish moves the
 * current value into lastOrientation in the Reducer, and the NewsPublisher then compares the two
 * fields of the resulting state.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ReducerFeature
import com.dalnelor.common.utils.OrientationWatchDog

class OrientationFeature : ReducerFeature<OrientationFeature.Wish, OrientationFeature.State, OrientationFeature.News>(
        initialState = OrientationFeature.State(),
        reducer = OrientationFeature.Reducer(),
        newsPublisher = OrientationFeature.NewsPublisher()
) {

    /**
     * Both fields start as Land, so a first wish reporting Land produces no news.
     */
    data class State(
            val lastOrientation: OrientationWatchDog.Orientation = OrientationWatchDog.Orientation.Land,
            val orientation: OrientationWatchDog.Orientation = OrientationWatchDog.Orientation.Land
    )

    sealed class Wish {
        data class OrientationChanged(val orientation: OrientationWatchDog.Orientation) : Wish()
    }

    class Reducer : (State, Wish) -> State {
        override fun invoke(state: State, wish: Wish): State = when (wish) {
            is Wish.OrientationChanged -> {
                State(lastOrientation = state.orientation, orientation = wish.orientation)
            }
        }
    }


    sealed class News {
        data class OrientationChangedNews(val orientation: OrientationWatchDog.Orientation) : News()
    }

    class NewsPublisher : ReducerFeature.SimpleNewsPublisher<Wish, State, News>() {
        override fun publishNews(wish: Wish, state: State): News? = when (wish) {
            is Wish.OrientationChanged -> {
                // The state here is the one the Reducer just produced. For example, state
                // Land/Land plus a wish with another orientation gives lastOrientation Land and
                // the new orientation, so news fires. Repeating that same wish makes both fields
                // equal, so the result is null.
                if (state.orientation != state.lastOrientation) {
                    News.OrientationChangedNews(wish.orientation)
                } else {
                    null
                }
            }
        }
    }
}
