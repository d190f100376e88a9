package com.dalnelor.yeeandroid.features.classroom

import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class ClassroomReportEventMapper: (ClassroomEvent) -> PostClassReportFeature.Wish? {
    override fun invoke(event: ClassroomEvent): PostClassReportFeature.Wish? {
        return when (event) {
            // The date is read each time ReloadLessons is mapped, so tracks load for that moment.
            ClassroomEvent.ReloadLessons -> PostClassReportFeature.Wish.LoadTracks(
                TimeUtils.getNowDate()
            )
            else -> null
        }
    }
}
