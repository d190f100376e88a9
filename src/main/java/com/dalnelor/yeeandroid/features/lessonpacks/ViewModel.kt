/*
 * Holds the two list results the fragment renders; either may be null, which accept treats as no
 * update.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.utils.result.DataState

data class ViewModel(
    val packs: DataState<List<LessonPack>>?,
    val userPacks: DataState<List<UserLessonPack>>?
)
