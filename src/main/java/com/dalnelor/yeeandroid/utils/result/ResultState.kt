/*
 * Events of an operation: Start and Stop markers, Data holding a value, and Failure holding the
 * Throwable; the Nothing-typed ones fit any ResultState<T>.
 */
package com.dalnelor.yeeandroid.utils.result

sealed class ResultState<out T : Any> {
    object Start                    : ResultState<Nothing>()
    object Stop                     : ResultState<Nothing>()
    data class Data <out T : Any>(val value  : T)     : ResultState<T>()
    data class Failure(val error : Throwable) : ResultState<Nothing>()
}
