package com.dalnelor.yeeandroid.features.userlessonpack

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class UserLessonPackFragmentBindings
@Inject constructor(
    view: UserLessonPackFragment,
    private val feature: LessonPackFeature,
    private val uiEventTransformer: UiEventTransformer
) : com.badoo.mvicore.android.a<UserLessonPackFragment>(view) {
    // Called from onFirstViewCreated. It pairs the fragment's events with the feature through
    // uiEventTransformer, under the name "UserLessonPackFragment.UIEvents".
    override fun a(view: UserLessonPackFragment) {
        a().a(
            f.a.a.b.d.a(
                f.a.a.b.d.a(view to feature, uiEventTransformer),
                "UserLessonPackFragment.UIEvents"
            )
        )
    }
}
