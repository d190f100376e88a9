/*
 * UI actions from the camera fragment, which UiEventMapper turns into feature wishes.
 */
package com.dalnelor.yeeandroid.features.camera

sealed class UiEvent {
    data class SaveSheet(val createAt: Long, val data: ByteArray, val format: String) : UiEvent()
    data class ModeChange(val mode: Int) : UiEvent()
}
