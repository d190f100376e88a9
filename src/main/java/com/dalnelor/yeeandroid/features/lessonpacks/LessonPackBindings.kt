/*
 * Wires the lesson-pack screen's MVICore loop when the fragment calls setup. Feature state flows
 * through the view-model mapper into the fragment, and fragment events flow through the UI-event
 * mapper back into the feature as wishes. The feature's one-off news goes to the news listener.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class LessonPackBindings @Inject constructor(
    view: LessonPackFragment,
    private val lessonPacksFeature: LessonPackFeature,
    userFeature: LoginFeature,
    private val lessonPacksNewsListener: LessonPackNewsListener,
    private val vmtf: LessonPackViewModelMapper,
    private val uitf: LessonPackUiEventMapper
) : AndroidBindings<LessonPackFragment>(view) {
    override fun setup(view: LessonPackFragment) {
        binder.bind(lessonPacksFeature to view using vmtf named "LessonPackFragment.ViewModels")
        binder.bind(view to lessonPacksFeature using uitf named "LessonPackFragment.UIEvents")
        binder.bind(lessonPacksFeature.news to lessonPacksNewsListener named "LessonPackFragment.News")
    }
}
