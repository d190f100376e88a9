/*
 * Turns an OrientationChanged UI event into OrientationFeature's wish carrying the same
 * orientation; any other event maps to null and is dropped by the binding.
 */
package com.dalnelor.yeeandroid.features.main

import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.yeeandroid.feature.OrientationFeature

@ActivityScope
class OrientationEventMapper
constructor(): (MainEvent) -> OrientationFeature.Wish? {
    override fun invoke(event: MainEvent): OrientationFeature.Wish? = when(event) {
        is MainEvent.OrientationChanged -> {
            OrientationFeature.Wish.OrientationChanged(event.orientation)
        }
        else -> null
    }
}
