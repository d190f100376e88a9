/*
 * Maps the lesson schedule feature's state onto the dialog's view model and keeps only the
 * schedule completion result, so other state fields never reach the dialog.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import javax.inject.Inject

@FragmentScope
class RemindExitClassroomViewModelMapper @Inject constructor() :
    (LessonScheduleFeature.State) -> RemindExitClassroomViewModel {

    override fun invoke(state: LessonScheduleFeature.State): RemindExitClassroomViewModel = RemindExitClassroomViewModel(
        state.scheduleCompleteResult
    )
}
