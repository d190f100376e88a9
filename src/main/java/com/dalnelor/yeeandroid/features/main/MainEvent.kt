/*
 * Defines the UI events MainActivity emits; each of the three event mappers picks one subclass and
 * ignores the others. networkType may be null.
 */
package com.dalnelor.yeeandroid.features.main

import com.blankj.utilcode.util.NetworkUtils
import com.dalnelor.common.utils.OrientationWatchDog

sealed class MainEvent {
    data class NetworkChanged(val isNetworkConnected: Boolean, val networkType: NetworkUtils.NetworkType?): MainEvent()
    data class OrientationChanged(val orientation: OrientationWatchDog.Orientation): MainEvent()
    data class KeyboardHeightChanged(val height: Int): MainEvent()
}
