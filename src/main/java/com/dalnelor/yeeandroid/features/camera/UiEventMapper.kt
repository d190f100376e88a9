/*
 * Translates each UiEvent into the matching CameraFeature wish, copying its fields unchanged. A
 * null result passes nothing on to the feature.
 */
package com.dalnelor.yeeandroid.features.camera

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.features.camera.CameraFeature.Wish

@FragmentScope
class UiEventMapper : (UiEvent) -> Wish? {
    override fun invoke(event: UiEvent): Wish? {
        return when (event) {
            is UiEvent.SaveSheet -> Wish.SaveSheet(
                event.createAt,
                event.data,
                event.format
            )
            is UiEvent.ModeChange -> Wish.ModeChanged(event.mode)
            else -> null
        }
    }
}
