/*
 * Render data for the dialog; users is null until a load finishes.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.dalnelor.data.network.models.User

data class ViewModel(
    val isLoading: Boolean,
    val users: List<User>?
)
