/*
 * States of a load where each one carries refresh, telling a full reload from a further load, and
 * Value also carries a nullable next String beside the value.
 */
package com.dalnelor.yeeandroid.utils.result

// 用于Loading的数据
sealed class LoadState<out T : Any> {
    data class Loading(val refresh : Boolean) : LoadState<Nothing>()
    data class Value<out T:Any>(val refresh : Boolean, val next : String?, val value : T) : LoadState<T>()
    data class Error(val refresh : Boolean, val error : Throwable): LoadState<Nothing>()
}
