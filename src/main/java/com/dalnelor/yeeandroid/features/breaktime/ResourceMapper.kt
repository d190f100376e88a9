/*
 * Copies a BreaktimeResource's wisdoms, pictures and musics unchanged into a LoadResourceComplete
 * effect, which the reducer stores in State for later TimerWish picks.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.data.network.models.BreaktimeResource
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Effect
import io.reactivex.functions.Function

object ResourceMapper : Function<BreaktimeResource, Effect> {
    override fun apply(r: BreaktimeResource): Effect {
        return Effect.LoadResourceComplete(
            wisdoms = r.wisdoms,
            pictures = r.pictures,
            musics = r.musics
        )
    }

}
