/*
 * Screen model carrying the update outcome, which is null when no result is given.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ResultState

data class ModifyScoreViewModel(
    val updateUserResult: ResultState<User>? = null,
)
