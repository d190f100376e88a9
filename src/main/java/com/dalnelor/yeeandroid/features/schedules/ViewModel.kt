package com.dalnelor.yeeandroid.features.schedules

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.waitlists.CompletionsItem
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.ResultState
import java.util.Date

/**
 * ViewModel for [SchedulesFragment]. This is the data or view state that should be rendered on the screen.
 */
data class ViewModel (
    val scheduleResult: DataState<Schedule>? = null,
    val userResult: ResultState<User>? = null,
    val selectedDateTime: Date = TimeUtils.getNowDate(),
    val completionsResult: DataState<List<CompletionsItem>>? = null,
    val selectedCompletion: CompletionsItem? = null
)
