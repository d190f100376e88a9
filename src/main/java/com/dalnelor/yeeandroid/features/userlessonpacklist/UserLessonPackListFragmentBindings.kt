/*
 * Feeds the lesson pack feature's states to the list fragment, each mapped to a
 * UserLessonPackListViewModel by StateToViewModelMapper and passed to the fragment's accept. It
 * uses its own binder tied to the fragment's resume and pause, so the connection is live only
 * while the page is resumed. Because the pager resumes only its current page, just the visible tab
 * receives updates.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import javax.inject.Inject

@FragmentScope
class UserLessonPackListFragmentBindings
@Inject constructor(
        view: UserLessonPackListFragment,
        private val feature: LessonPackFeature,
        private val viewModelTransformer: StateToViewModelMapper
) : AndroidBindings<UserLessonPackListFragment>(view) {
    private val lifecycleBinder: Binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))

    override fun setup(view: UserLessonPackListFragment) {
        lifecycleBinder.bind(
                feature to view using viewModelTransformer named
                        "UserLessonPackListFragment.ViewModels"
        )

    }
}
