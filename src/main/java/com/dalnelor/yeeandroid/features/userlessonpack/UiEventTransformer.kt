/*
 * Maps each UI event from the lesson pack screen to a feature wish; the only event, Init, becomes
 * a request to load the user's packs.
 */
package com.dalnelor.yeeandroid.features.userlessonpack

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class UiEventTransformer @Inject constructor() : (UserLessonPackEvent) -> LessonPackFeature.Wish {
    override fun invoke(event: UserLessonPackEvent): LessonPackFeature.Wish = when (event) {
        is UserLessonPackEvent.Init -> LessonPackFeature.Wish.LoadUserPacks
    }
}
