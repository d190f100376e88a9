/*
 * Acts on login news by changing session state and the current screen. A LogNews with no result or
 * an error result signs out, and a value result signs in with the JWT it carries. Other result
 * states and other news are ignored. Both branches clear the nav back stack before navigating with
 * single-top, so the back button cannot return to the previous session's screens.
 */
package com.dalnelor.yeeandroid.features.main

import androidx.navigation.NavOptions
import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.data.network.AliOssSignerProvider
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.login.LoginFragment
import com.dalnelor.yeeandroid.utils.clearBackStack
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Consumer

@ActivityScope
class UserStateNavigator
constructor(
        private val activity: MainActivity,
        private val signerProvider: AliOssSignerProvider,
        myLessonsFeature: LessonScheduleFeature,
        userFeature: LoginFeature,
) : Consumer<LoginFeature.News> {

    override fun accept(news: LoginFeature.News) {
        when(news) {
            is LoginFeature.News.LogNews -> {
                if (news.result == null || news.result is DataState.Error) {
                    signerProvider.setToken(null)
                    activity.startUploadService(null)
                    UserPrefs.closeUser()
                    val mainController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_container)
                    // The sign-out steps above have already run, so being on LoginFragment skips
                    // only the navigation and leaves the login screen as it is.
                    if (activity.currentFragment is LoginFragment) return
                    mainController.clearBackStack()
                    mainController.navigateSafe(R.id.openedFragment, null,
                            NavOptions.Builder().apply {
                                setLaunchSingleTop(true)
                            }.build())
                } else if (news.result is DataState.Value) {
                    // The value is cast to JWTToken. A value of any other type throws
                    // ClassCastException here, before the token, service or preferences change.
                    val token = news.result.value as JWTToken
                    signerProvider.setToken(token)
                    activity.unbindUploadService()
                    activity.startUploadService(token, token.studentId)
                    // Preferences switch to this token's userId, while the upload service above
                    // receives its studentId.
                    UserPrefs.switchUser((news.result.value as JWTToken).userId)
                    val mainController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_container)
                    mainController.clearBackStack()
                    mainController.navigateSafe(R.id.welcomeFragment, null,
                            NavOptions.Builder().apply {
                                setLaunchSingleTop(true)
                            }.build())
                } else {
                    return
                }
            }
            else -> Unit
        }
    }
}
