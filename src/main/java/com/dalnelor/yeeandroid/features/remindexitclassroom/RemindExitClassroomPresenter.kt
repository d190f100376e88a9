package com.dalnelor.yeeandroid.features.remindexitclassroom

import com.badoo.mvicore.android.AndroidBindings
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import f.a.a.b.d
import javax.inject.Inject

@FragmentScope
class RemindExitClassroomPresenter @Inject constructor(
    view: RemindExitClassroomDialog,
    private val feature: LessonScheduleFeature,
    private val vmtf: RemindExitClassroomViewModelMapper,
    private val uitf: RemindExitClassroomEventMapper
) :
    AndroidBindings<RemindExitClassroomDialog>(view) {
    /**
     * The first binding maps feature state to view models for accept. The second maps view events
     * to feature wishes.
     */
    override fun setup(view: RemindExitClassroomDialog) {
        // Binding between RemindExitClassroomDialog and State
        binder.bind(d.a(d.a(feature to view, vmtf), "RemindExitClassroomDialog.ViewModels"))

        // Binding between RemindExitClassroomDialog and Store
        binder.bind(d.a(d.a(view to feature, uitf), "RemindExitClassroomDialog.UIEvents"))
    }
}
