/*
 * Wraps any Throwable in a LoadFailure effect so an error can travel as an effect.
 */
package com.dalnelor.yeeandroid.features.classroom

import io.reactivex.functions.Function

object ErrorToLoadFailure : Function<Throwable, ClassroomEffect> {
    override fun apply(e: Throwable): ClassroomEffect {
        return ClassroomEffect.LoadFailure(e)
    }
}
