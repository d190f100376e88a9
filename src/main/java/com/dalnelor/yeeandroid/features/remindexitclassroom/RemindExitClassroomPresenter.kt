/*
 * Wires the end-of-class dialog to the lesson schedule feature in both directions with MVICore
 * bindings. Feature state is mapped to a view model and delivered to the dialog's accept. Dialog
 * events are mapped to wishes and sent to the feature. The names attached to each connection label
 * them inside the binder.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import javax.inject.Inject

@FragmentScope
class RemindExitClassroomPresenter @Inject constructor(
    view: RemindExitClassroomDialog,
    private val feature: LessonScheduleFeature,
    private val vmtf: RemindExitClassroomViewModelMapper,
    private val uitf: RemindExitClassroomEventMapper
) :
    AndroidBindings<RemindExitClassroomDialog>(view) {
    override fun setup(view: RemindExitClassroomDialog) {
        // Binding between RemindExitClassroomDialog and State
        binder.bind(feature to view using vmtf named "RemindExitClassroomDialog.ViewModels")

        // Binding between RemindExitClassroomDialog and Store
        binder.bind(view to feature using uitf named "RemindExitClassroomDialog.UIEvents")
    }
}
