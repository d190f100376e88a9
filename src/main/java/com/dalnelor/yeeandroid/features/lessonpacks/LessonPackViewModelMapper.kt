/*
 * Projects LessonPackFeature state onto the fragment's ViewModel by copying the packs and
 * user-packs results field for field.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class LessonPackViewModelMapper @Inject constructor() :
    (LessonPackFeature.State) -> ViewModel {
    override fun invoke(state: LessonPackFeature.State): ViewModel =
        ViewModel(
            packs = state.packsResult,
            userPacks = state.userPacksResult
        )
}
