/*
 * Carries the dialog's view state: the user-update result, which is null by default.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ResultState

data class ModifyTweakTimeViewModel constructor(
    val updateUserResult: ResultState<User>? = null
)
