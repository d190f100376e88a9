/*
 * Maps each settings UI event to a feature wish. A logout event becomes a LogoutWish, so despite
 * the nullable type it never returns null.
 */
package com.dalnelor.yeeandroid.features.setting

import com.dalnelor.data.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class UiEventMapper
@Inject constructor() : Function1<UiEvent, SettingFeature.Wish?> {
    override fun invoke(p1: UiEvent): SettingFeature.Wish? = when (p1) {
        is UiEvent.LogoutEvent -> SettingFeature.Wish.LogoutWish()
    }
}
