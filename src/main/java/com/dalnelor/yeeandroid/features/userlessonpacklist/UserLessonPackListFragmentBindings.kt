package com.dalnelor.yeeandroid.features.userlessonpacklist

import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class UserLessonPackListFragmentBindings
@Inject constructor(
        view: UserLessonPackListFragment,
        private val feature: LessonPackFeature,
        private val viewModelTransformer: StateToViewModelMapper
) : com.badoo.mvicore.android.a<UserLessonPackListFragment>(view) {
    // ResumePauseBinderLifecycle keeps this binding active only between the fragment's resume and
    // pause. This keeps the off-screen tab from redrawing.
    private val lifecycleBinder: f.a.a.b.b = f.a.a.b.b(ResumePauseBinderLifecycle(view.lifecycle))

    // Feature states pass through StateToViewModelMapper and reach the fragment through accept.
    override fun a(view: UserLessonPackListFragment) {
        lifecycleBinder.a(
                f.a.a.b.d.a(
                        f.a.a.b.d.a(feature to view, viewModelTransformer),
                        "UserLessonPackListFragment.ViewModels"
                )
        )

    }
}
