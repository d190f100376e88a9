/*
 * Wraps any Throwable in a SendFailure effect so an error can travel as an effect.
 */
package com.dalnelor.yeeandroid.features.classroom

import io.reactivex.functions.Function

object ErrorToSendFailure : Function<Throwable, ClassroomEffect> {
    override fun apply(e: Throwable): ClassroomEffect {
        return ClassroomEffect.SendFailure(e)
    }
}
