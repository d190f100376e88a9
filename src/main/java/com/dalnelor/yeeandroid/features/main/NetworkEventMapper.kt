/*
 * Turns a NetworkChanged UI event into NetworkFeature's wish with the same connected flag and
 * network type; other events map to null and are dropped.
 */
package com.dalnelor.yeeandroid.features.main

import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.yeeandroid.feature.NetworkFeature

@ActivityScope
class NetworkEventMapper
constructor(): (MainEvent) -> NetworkFeature.Wish? {
    override fun invoke(event: MainEvent): NetworkFeature.Wish? = when(event) {
        is MainEvent.NetworkChanged -> {
            NetworkFeature.Wish.NetworkChanged(event.isNetworkConnected, event.networkType)
        }
        else -> null
    }
}
