/*
 * Defines the actions the student info screen emits; UpdateNickname carries the typed nickname.
 */
package com.dalnelor.yeeandroid.features.studentinfo

sealed class StudentInfoAction {
    data class UpdateNickname(val name: String): StudentInfoAction()
}
