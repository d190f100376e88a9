/*
 * Outcome of an action that returns no data: idle, done, or failed with the thrown error.
 */
package com.dalnelor.yeeandroid.utils.result

// 用于Action执行结果的数据类，不保留数据
sealed class ActionState {
    object Idle                     : ActionState()
    object Done                     : ActionState()
    data class Failure(val error : Throwable)  : ActionState()
}
