/*
 * Maps fragment events to lesson pack wishes: only LessonPacksEvent becomes LoadUserPacks, and
 * every other event becomes null.
 */
package com.dalnelor.yeeandroid.features.mine

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature

@FragmentScope
class LessonPacksEventMapper : (MineEvent) -> LessonPackFeature.Wish? {

    override fun invoke(event: MineEvent): LessonPackFeature.Wish? = when (event) {
        is MineEvent.LessonPacksEvent -> LessonPackFeature.Wish.LoadUserPacks
        else -> null
    }

}
