/*
 * Holds the device's latest connectivity as state and re-publishes each reported change as news. A
 * caller sends NetworkChanged wishes. The Reducer builds the new State only from the wish, and the
 * NewsPublisher copies the same two values into a NetworkChanged news item, so news and state
 * carry the values of the latest report.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ReducerFeature
import com.blankj.utilcode.util.NetworkUtils

class NetworkFeature
    : ReducerFeature<NetworkFeature.Wish, NetworkFeature.State, NetworkFeature.News>(
        initialState = NetworkFeature.State(),
        reducer = NetworkFeature.Reducer(),
        newsPublisher = NetworkFeature.NewsPublisher()
) {

    // Both fields stay null until the first wish arrives, so null means no status has been
    // reported yet, not that the device is offline.
    data class State(
            val isNetworkConnected: Boolean? = null,
            val networkType: NetworkUtils.NetworkType? = null
    )

    sealed class Wish {
        data class NetworkChanged(val isNetworkConnected: Boolean, val networkType: NetworkUtils.NetworkType?)
            : Wish()
    }


    class Reducer : (State, Wish) -> State {
        override fun invoke(state: State, wish: Wish): State = when (wish) {
            is Wish.NetworkChanged -> {
                State(isNetworkConnected = wish.isNetworkConnected, networkType = wish.networkType)
            }
        }
    }


    sealed class News {
        data class NetworkChanged(val isNetworkConnected: Boolean, val networkType: NetworkUtils.NetworkType?) : News()
    }

    class NewsPublisher : ReducerFeature.SimpleNewsPublisher<Wish, State, News>() {
        override fun publishNews(wish: Wish, state: State): News? = when (wish) {
            is Wish.NetworkChanged -> News.NetworkChanged(wish.isNetworkConnected, wish.networkType)
            else -> null
        }
    }
}
