/*
 * Holds the user pack result for one list page; null, the default, is shown as waiting.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist

import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.utils.result.DataState

data class UserLessonPackListViewModel(
    val userPacks: DataState<List<UserLessonPack>>? = null
) {
    /**
     * Prints as ViewModel(userPacks=...) rather than with the data class's own name.
     */
    override fun toString(): String {
        val message = StringBuilder()
        message.append("ViewModel(")
        message.append("userPacks=$userPacks")
        message.append(")")
        return message.toString()
    }
}
