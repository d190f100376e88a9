/*
 * Holds the view state for class modification: the latest user update result, or null until one
 * arrives.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ResultState

data class ViewModel(
    val updateUserResult: ResultState<User>? = null
)
