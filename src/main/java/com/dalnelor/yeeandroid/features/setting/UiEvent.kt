/*
 * Lists the events the settings screen sends; logout is the only one.
 */
package com.dalnelor.yeeandroid.features.setting

sealed class UiEvent {
    class LogoutEvent : UiEvent()
}
