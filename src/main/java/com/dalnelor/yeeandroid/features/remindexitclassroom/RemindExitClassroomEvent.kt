/*
 * Declares the one event the end-of-class dialog sends, carrying a schedule id.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

sealed class RemindExitClassroomEvent {
    data class ChangeSchedule(val schedule: String) : RemindExitClassroomEvent()
}
