/*
 * The one UI event the report screen emits, carrying the requested day.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import java.util.Date

sealed class ReportAfterLessonEvent {

    data class OnCreate(
        val day: Date
    ) : ReportAfterLessonEvent()
}
