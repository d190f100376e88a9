/*
 * Gets the filter chosen in the tab row: true means wrong answers only, false means all.
 */
package com.dalnelor.yeeandroid.views.items

interface ReportAfterLessonTabListener {
    fun onFilterChanged(filter: Boolean)
}
