/*
 * Dialog events: its creation with a phone to look up, and a user pick.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.dalnelor.data.network.models.User

sealed class UiEvent {
    data class OnCreate(val phone: String) : UiEvent()

    data class SelectedUser(val parent: User): UiEvent()
}
