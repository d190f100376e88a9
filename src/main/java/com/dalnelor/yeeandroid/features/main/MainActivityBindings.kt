/*
 * Wires MainActivity to its MVICore features for the activity's lifetime. The view's MainEvent
 * stream fans out to three features, each through a mapper that yields a wish for one event type
 * and null, and so nothing, for the rest. LoginFeature news goes to UserStateNavigator and
 * NetworkFeature news to NetworkErrorNavigator, which drive navigation, and login news also loops
 * back into LoginFeature itself. All nine features are handed to disposedWith with the view,
 * including five that are never bound here.
 */
package com.dalnelor.yeeandroid.features.main

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.feature.NetworkFeature
import com.dalnelor.yeeandroid.feature.OrientationFeature
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import com.dalnelor.yeeandroid.utils.result.ResultState

@ActivityScope
class MainActivityBindings
constructor(
    view: MainActivity,
    private val userFeature: LoginFeature,
    private val keyboardFeature: KeyboardHeightFeature,
    private val networkFeature: NetworkFeature,
    private val orientationFeature: OrientationFeature,
    private val myLessonsFeature: LessonScheduleFeature,
    private val reportAfterLessonFeature: PostClassReportFeature,
    private val couponAndPointFeature: PointsFeature,
    private val lessonPacksFeature: LessonPackFeature,
    private val lessonListTracksFeature: LessonListUploadFeature,
    private val newsListener: UserStateNavigator,
    private val networkNewsListener: NetworkErrorNavigator,
    private val uitf1: OrientationEventMapper,
    private val uitf2: KeyboardEventMapper,
    private val uitf3: NetworkEventMapper
) : AndroidBindings<MainActivity>(view) {
    // The binder comes from AndroidBindings, which ties these connections to the view's lifecycle.
    override fun setup(view: MainActivity) {
        binder.bind(view to orientationFeature using uitf1 named "MainActivity.UIEvents")
        binder.bind(view to keyboardFeature using uitf2 named "MainActivity.UIEvents2")
        binder.bind(view to networkFeature using uitf3 named "MainActivity.UIEvents3")
        binder.bind(userFeature.news to newsListener named "MainActivity.News")
        binder.bind(networkFeature.news to networkNewsListener named "MainActivity.News2")
        // This is a feedback loop. A StudentInfoNews whose result is ResultState.Data asks the
        // same feature for RefreshSchedule. Any other news, including a StudentInfoNews with a
        // non-Data result, yields null and is dropped.
        binder.bind(userFeature.news to userFeature using {
            if (it is LoginFeature.News.StudentInfoNews && it.result is ResultState.Data)
                LoginFeature.Wish.RefreshSchedule else null
        })
        reportAfterLessonFeature.disposedWith(view)
        networkFeature.disposedWith(view)
        keyboardFeature.disposedWith(view)
        orientationFeature.disposedWith(view)
        myLessonsFeature.disposedWith(view)
        couponAndPointFeature.disposedWith(view)
        userFeature.disposedWith(view)
        lessonPacksFeature.disposedWith(view)
        lessonListTracksFeature.disposedWith(view)
    }
}
