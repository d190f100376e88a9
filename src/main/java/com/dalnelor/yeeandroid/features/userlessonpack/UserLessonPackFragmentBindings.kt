/*
 * Connects the lesson pack fragment, as a source of UI events, to the lesson pack feature. Each
 * event is mapped to a wish by UiEventTransformer, on the binder that AndroidBindings provides,
 * under a name that tells the connection apart.
 */
package com.dalnelor.yeeandroid.features.userlessonpack

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class UserLessonPackFragmentBindings
@Inject constructor(
    view: UserLessonPackFragment,
    private val feature: LessonPackFeature,
    private val uiEventTransformer: UiEventTransformer
) : AndroidBindings<UserLessonPackFragment>(view) {
    override fun setup(view: UserLessonPackFragment) {
        binder.bind(
            view to feature using uiEventTransformer named
                "UserLessonPackFragment.UIEvents"
        )
    }
}
