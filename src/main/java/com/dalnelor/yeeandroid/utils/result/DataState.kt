/*
 * Result of fetching data: nothing yet, a non-null value, or an error, where Empty and Error are
 * typed Nothing so they fit any DataState<T>.
 */
package com.dalnelor.yeeandroid.utils.result

// 用于获取数据
sealed class DataState<out T:Any> {
    object Empty                     : DataState<Nothing>()
    data class  Value <out T : Any>(val value  : T)   : DataState<T>()
    data class  Error             (val error  : Throwable): DataState<Nothing>()
}
