/*
 * Dialog events; UpdateClass holds the absolute grade and class label.
 */
package com.dalnelor.yeeandroid.features.modifyclass

sealed class UiEvent {
    data class UpdateClass(val grade: Int, val clazz: String) : UiEvent()
}
