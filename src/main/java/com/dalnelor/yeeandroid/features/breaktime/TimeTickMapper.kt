/*
 * Turns time ticks into report wishes.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class TimeTickMapper : (BreaktimeEvent) -> PostClassReportFeature.Wish? {
    /**
     * Each TimeTick asks to load tracks for the current date, read at mapping time; Play and Pause
     * give null.
     */
    override fun invoke(event: BreaktimeEvent) = when (event) {
        is BreaktimeEvent.TimeTick -> PostClassReportFeature.Wish.LoadTracks(
                TimeUtils.getNowDate()
        )
        else -> null
    }
}
