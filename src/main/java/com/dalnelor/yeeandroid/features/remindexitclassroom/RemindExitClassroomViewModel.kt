/*
 * Holds the schedule completion result for the dialog; null and non-Value states both hide the
 * report.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

import com.dalnelor.data.network.models.Arrangement
import com.dalnelor.yeeandroid.utils.result.DataState

data class RemindExitClassroomViewModel(val reportResult: DataState<Arrangement>?)
