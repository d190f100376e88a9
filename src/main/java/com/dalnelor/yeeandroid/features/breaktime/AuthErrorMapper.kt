/*
 * Maps any error in the timer chain to an empty NextResource, clearing all current items.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature.Effect
import io.reactivex.functions.Function

object AuthErrorMapper : Function<Throwable, Effect.NextResource> {
    override fun apply(t: Throwable): Effect.NextResource {
        return Effect.NextResource()
    }
}
