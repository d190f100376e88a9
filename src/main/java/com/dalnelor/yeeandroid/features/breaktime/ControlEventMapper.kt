/*
 * Turns playback controls into BreaktimeFeature wishes.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class ControlEventMapper : (BreaktimeEvent) -> BreaktimeFeature.Wish? {
    /**
     * Play maps to LoadResourcesWish and Pause to TimerWish; TimeTick maps to null here.
     */
    override fun invoke(event: BreaktimeEvent): BreaktimeFeature.Wish? =
            when (event) {
                is BreaktimeEvent.Play -> BreaktimeFeature.Wish.LoadResourcesWish
                is BreaktimeEvent.Pause -> BreaktimeFeature.Wish.TimerWish
                else -> null
            }
}
