/*
 * Translates each fragment event into the feature wish that LessonPackBindings feeds to
 * LessonPackFeature. PayLessonPack passes its position, pack id and price through unchanged. The
 * when covers the sealed class exhaustively, so a new event will not compile until it is mapped.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class LessonPackUiEventMapper @Inject constructor(

) : (LessonPackEvent) -> (LessonPackFeature.Wish) {
    override fun invoke(event: LessonPackEvent): LessonPackFeature.Wish =
        when (event) {
            is LessonPackEvent.Start -> LessonPackFeature.Wish.LoadPacks
            is LessonPackEvent.Resume -> LessonPackFeature.Wish.LoadUserPacks
            is LessonPackEvent.PayLessonPack -> LessonPackFeature.Wish.PayLessonPack(
                event.position,
                event.packId,
                event.price
            )
        }
}
