/*
 * Converts weekdays between Java numbers 1 to 7, the strings "0" to "6", and Chinese weekly
 * labels. For example, 1 becomes "0", which maps to the Sunday label.
 */
package com.dalnelor.data

object YeeUtils {
    fun javaWeekdayToYeeWeekday(weekday: Int) =
        (weekday - 1).toString()

    fun yeeWeekdayToJavaWeekday(weekday: String) =
        weekday.toInt() + 1

    /**
     * Any value outside "0" to "6" throws, so javaWeekdayToYeeWeekday(8) gives "7", which fails
     * here.
     */
    fun yeeWeekdayToWeekdayValue(weekday: String) = when (weekday) {
        "0" -> "每周日"
        "1" -> "每周一"
        "2" -> "每周二"
        "3" -> "每周三"
        "4" -> "每周四"
        "5" -> "每周五"
        "6" -> "每周六"
        else -> throw Throwable("not support weekday")
    }

    fun weekDayValueToYeeWeekday(value: String) = when (value) {
        "每周日" -> "0"
        "每周一" -> "1"
        "每周二" -> "2"
        "每周三" -> "3"
        "每周四" -> "4"
        "每周五" -> "5"
        "每周六" -> "6"
        else -> throw Throwable("not support weekday")
    }
}
