/*
 * Builds the list view model from each feature state, passing the user pack result by reference so
 * the list's identity check fires only on a new result.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class StateToViewModelMapper @Inject constructor() : (LessonPackFeature.State) -> UserLessonPackListViewModel {
    override fun invoke(state: LessonPackFeature.State) =
        UserLessonPackListViewModel(
            userPacks = state.userPacksResult
        )
}
