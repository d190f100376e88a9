/*
 * Wires the customization screen to four features. View events reach each feature through its own
 * mapper, customization state reaches the view as view models, and news from the customization and
 * login features goes to two observers. News from the post-class report and login features is also
 * turned into customization wishes, so report, schedule and student-info results flow into
 * customization state.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.feature.PostClassReportFeature

@FragmentScope
class CustomizationV2FragmentBindings(
    view: CustomizationV2Fragment,
    private val customizationFeature: CustomizationV2Feature,
    private val userFeature: LoginFeature,
    private val reportAfterLessonFeature: PostClassReportFeature,
    private val myLessonsFeature: LessonScheduleFeature,
    private val newsListener: NewsObserver,
    private val newsListener2: ProfileCompletenessObserver,
    private val uitf1: LoadBatchesEventMapper,
    private val uitf2: ExitEventMapper,
    private val uitf3: NowEventMapper,
    private val uitf4: RetryEventMapper,
    private val vmtf: ViewModelMapper
) : AndroidBindings<CustomizationV2Fragment>(view) {
    override fun setup(view: CustomizationV2Fragment) {
        // Bind UI events and news listeners
        binder.bind(
            view to customizationFeature using uitf1 named "CustomizationFragment.UIEvents"
        )
        binder.bind(
            view to userFeature using uitf2 named "CustomizationFragment.UIEvents2"
        )
        binder.bind(
            view to reportAfterLessonFeature using uitf3 named "CustomizationFragment.UIEvents3"
        )
        binder.bind(
            view to myLessonsFeature using uitf4 named "CustomizationFragment.UIEvents4"
        )
        binder.bind(customizationFeature.news to newsListener named "CustomizationFragment.News")
        binder.bind(userFeature.news to newsListener2 named "CustomizationFragment.News2")
        // Bind view models
        binder.bind(customizationFeature to view using vmtf named "CustomizationFragment.ViewModels")
        // Bind news
        binder.bind(reportAfterLessonFeature.news to customizationFeature using { news ->
            if (news is PostClassReportFeature.News.PostClassReportV2Changed) {
                CustomizationV2Feature.Wish.ReportChange(news.reportResult)
            } else null
        })
        binder.bind(userFeature.news to customizationFeature using { news ->
            when {
                news is LoginFeature.News.ScheduleNews -> CustomizationV2Feature.Wish.SchduleChange(
                    news.result
                )
                news is LoginFeature.News.StudentInfoNews -> CustomizationV2Feature.Wish.StudentChange(
                    news.result
                )
                else -> null
            }
        })
        customizationFeature.disposedWith(view)
    }
}
