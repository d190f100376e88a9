/*
 * Turns NowRequested into a track-loading wish for the post-class report feature, and maps every
 * other event to null.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class NowEventMapper : (CustomizationEvent) -> PostClassReportFeature.Wish? {
    override fun invoke(event: CustomizationEvent): PostClassReportFeature.Wish? =
        if (event is CustomizationEvent.NowRequested) {
            // The current date is read when invoke runs, not when the event was created.
            PostClassReportFeature.Wish.LoadTracks(TimeUtils.getNowDate())
        } else {
            null
        }
}
