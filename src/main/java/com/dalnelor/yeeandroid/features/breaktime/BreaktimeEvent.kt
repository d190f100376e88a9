/*
 * UI actions the breaktime view sends toward both features.
 */
package com.dalnelor.yeeandroid.features.breaktime

sealed class BreaktimeEvent {
    object Play : BreaktimeEvent()
    object Pause : BreaktimeEvent()
    object TimeTick : BreaktimeEvent()
}
