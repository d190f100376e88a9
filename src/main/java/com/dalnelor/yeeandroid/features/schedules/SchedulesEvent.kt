package com.dalnelor.yeeandroid.features.schedules

import java.util.Date

/**
 * Events from the UI that describe what happened on the [SchedulesFragment] screen
 */
sealed class SchedulesEvent {
    /**
     * Sole event; any new subclass must also be mapped in EventToWishMapper.
     */
    data class SelectedDateTimeChange(val selectedDateTime: Date) : SchedulesEvent()
}
