package com.dalnelor.yeeandroid.features.schedules

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature

/**
 * Binder for [SchedulesFragment]
 */
@FragmentScope
class SchedulesFragmentBinder(
    view: SchedulesFragment,
    private val myLessonsFeature: LessonScheduleFeature,
    private val userFeature: LoginFeature,
    private val uiEventsFeature: EventToWishMapper,
    private val userViewModelMapper: UserStateMapper,
    private val myLessonsViewModelMapper: MyLessonsStateMapper
) : com.badoo.mvicore.android.a<SchedulesFragment>(view) {

    /**
     * userViewModelMapper takes LessonScheduleFeature state and myLessonsViewModelMapper takes
     * LoginFeature state, so both features feed one view.
     */
    override fun a(view: SchedulesFragment) {
        // Wire feature states -> View
        a().a(
            f.a.a.b.d.a(
                f.a.a.b.d.a(myLessonsFeature to view, userViewModelMapper),
                "SchedulesFragment.ViewModels"
            )
        )
        // An emission from either feature yields a complete ViewModel, because each mapper reads
        // the other feature's current state.
        a().a(
            f.a.a.b.d.a(
                f.a.a.b.d.a(userFeature to view, myLessonsViewModelMapper),
                "SchedulesFragment.ViewModels2"
            )
        )

        // Wire events from View -> lessons feature
        a().a(
            f.a.a.b.d.a(
                f.a.a.b.d.a(view to myLessonsFeature, uiEventsFeature),
                "SchedulesFragment.UIEvents"
            )
        )
    }

}
