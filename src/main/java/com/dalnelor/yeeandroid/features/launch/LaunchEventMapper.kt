/*
 * Maps launch events to LoginFeature wishes; Start becomes AutoLogin.
 */
package com.dalnelor.yeeandroid.features.launch

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class LaunchEventMapper : (LaunchEvent) -> LoginFeature.Wish {
    override fun invoke(event: LaunchEvent): LoginFeature.Wish {
        // The when over a sealed class must stay exhaustive, so a new LaunchEvent will not compile
        // until it gets a branch here.
        return when (event) {
            is LaunchEvent.Start -> LoginFeature.Wish.AutoLogin
        }
    }
}
