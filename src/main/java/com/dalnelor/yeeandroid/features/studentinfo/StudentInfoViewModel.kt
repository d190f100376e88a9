/*
 * Holds the student result that the student info screen renders.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ResultState

data class ViewModel(
    val studentResult: ResultState<User>?
)
