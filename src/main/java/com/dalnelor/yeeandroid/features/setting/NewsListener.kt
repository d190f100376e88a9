/*
 * Forwards news from the settings feature to the login feature: logout news sends it a Reset wish,
 * and any other news is ignored.
 */
package com.dalnelor.yeeandroid.features.setting

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class NewsListener
@Inject constructor(
    fragment: SettingFragment,
    private val userFeature: LoginFeature
) :
Consumer<SettingFeature.News> {
    override fun accept(p0: SettingFeature.News) {
        if (p0 is SettingFeature.News.LogoutNews) {
            userFeature.accept(LoginFeature.Wish.Reset)
        }
    }
}
