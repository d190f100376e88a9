/*
 * Screen model built from the customization feature's state and handed to the view. Every field is
 * nullable and defaults to null, so a model can carry any subset of them; batchesResult holds the
 * batches as a list of lists of sheet items.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.batches.SheetsItem
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.LoadState
import com.dalnelor.yeeandroid.utils.result.ResultState

data class CustomizationViewModel(
    val student: ResultState<User>? = null,
    val report: DataState<PostClassReportV2>? = null,
    val schedule: DataState<Schedule>? = null,
    val batchesResult: LoadState<List<List<SheetsItem>>>? = null
) {
    /**
     * Replaces the data class default so logs show the class as ViewModel, still listing all four
     * fields.
     */
    override fun toString(): String {
        return "ViewModel(student=$student, report=$report, schedule=$schedule, batchesResult=$batchesResult)"
    }
}
