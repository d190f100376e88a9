/*
 * Connects the settings screen to its feature. UI events from the fragment are mapped to wishes by
 * UiEventMapper and fed to SettingFeature, and the feature's news is passed to NewsListener.
 */
package com.dalnelor.yeeandroid.features.setting

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class SettingBindings
@Inject constructor(
    view: SettingFragment,
    private val newsListener: NewsListener,
    private val settingFeature: SettingFeature,
    private val uiEventMapper: UiEventMapper
) :
    AndroidBindings<SettingFragment>(view) {
    // The fragment calls this from onFirstViewCreated, so the logout button has no effect until
    // then.
    override fun setup(view: SettingFragment) {
        binder.bind(view to settingFeature using uiEventMapper named "SettingFragment.UIEvent1")
        binder.bind(settingFeature.news to newsListener named "SettingFragment.News")
    }
}
