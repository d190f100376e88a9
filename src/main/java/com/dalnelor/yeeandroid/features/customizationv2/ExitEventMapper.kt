/*
 * Turns only the Exit event into a LoginFeature wish to refresh student info; every other
 * customization event maps to null.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ExitEventMapper : (CustomizationEvent) -> LoginFeature.Wish? {
    override fun invoke(event: CustomizationEvent): LoginFeature.Wish? =
        if (event is CustomizationEvent.Exit) {
            LoginFeature.Wish.RefreshStudentInfo
        } else {
            null
        }
}
