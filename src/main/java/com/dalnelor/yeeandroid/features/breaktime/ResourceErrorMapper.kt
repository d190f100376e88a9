/*
 * Maps any resource-loading error to an empty LoadResourceComplete, clearing all three lists and
 * publishing no news.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Effect
import io.reactivex.functions.Function

object ResourceErrorMapper : Function<Throwable, Effect.LoadResourceComplete> {
    override fun apply(t: Throwable): Effect.LoadResourceComplete {
        return Effect.LoadResourceComplete()
    }
}
