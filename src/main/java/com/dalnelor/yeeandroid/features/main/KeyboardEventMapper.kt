/*
 * Turns a KeyboardHeightChanged UI event into the keyboard feature's wish with the same height;
 * every other event maps to null, which the binding drops.
 */
package com.dalnelor.yeeandroid.features.main

import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature

@ActivityScope
class KeyboardEventMapper
constructor(): (MainEvent) -> KeyboardHeightFeature.KeyboardWish? {
    override fun invoke(event: MainEvent): KeyboardHeightFeature.KeyboardWish? = when(event) {
        is MainEvent.KeyboardHeightChanged -> {
            KeyboardHeightFeature.KeyboardWish.KeyboardHeightChanged(event.height)
        }
        else -> null
    }
}
