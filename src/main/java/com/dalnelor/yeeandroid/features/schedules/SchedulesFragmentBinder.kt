/*
 * Connects the schedules screen to two features through MVICore bindings. Each feature's state
 * stream reaches the view through a mapper that fills in the other feature's current state, so a
 * change in either feature produces a complete ViewModel. View events go the other way and are
 * turned into lesson-schedule wishes.
 */
package com.dalnelor.yeeandroid.features.schedules

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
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
) : AndroidBindings<SchedulesFragment>(view) {

    /**
     * The lessons feature pairs with UserStateMapper, whose input is LessonScheduleFeature.State
     * despite the property name. Both bindings deliver the same ViewModel type to the view.
     */
    override fun setup(view: SchedulesFragment) {
        // Wire feature states -> View
        binder.bind(
            myLessonsFeature to view using userViewModelMapper named
                "SchedulesFragment.ViewModels"
        )
        // The login feature's states go through MyLessonsStateMapper, which takes
        // LoginFeature.State. The names given here label each binding.
        binder.bind(
            userFeature to view using myLessonsViewModelMapper named
                "SchedulesFragment.ViewModels2"
        )

        // Wire events from View -> lessons feature
        binder.bind(
            view to myLessonsFeature using uiEventsFeature named
                "SchedulesFragment.UIEvents"
        )
    }

}
