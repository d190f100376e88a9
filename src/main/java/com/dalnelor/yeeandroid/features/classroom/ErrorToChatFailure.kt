/*
 * Wraps any Throwable in a ChatFailure effect so an error can travel as an effect.
 */
package com.dalnelor.yeeandroid.features.classroom

import io.reactivex.functions.Function

object ErrorToChatFailure : Function<Throwable, ClassroomEffect> {
    override fun apply(e: Throwable): ClassroomEffect {
        return ClassroomEffect.ChatFailure(e)
    }
}
