/*
 * Reacts to NetworkFeature news by moving the activity's nav host to and from the network error
 * screen. Losing the connection opens that screen. Regaining it navigates up only when the error
 * screen is the current fragment, so any other screen stays in place.
 */
package com.dalnelor.yeeandroid.features.main

import androidx.navigation.NavOptions
import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.NetworkFeature
import com.dalnelor.yeeandroid.features.networkerror.NetworkErrorFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import io.reactivex.functions.Consumer

@ActivityScope
class NetworkErrorNavigator
constructor(
        private val activity: MainActivity
) : Consumer<NetworkFeature.News> {
    override fun accept(news: NetworkFeature.News) {
        when(news) {
            is NetworkFeature.News.NetworkChanged -> {
                if (news.isNetworkConnected) {
                    if (activity.currentFragment is NetworkErrorFragment) {
                        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_container).navigateUp()
                    }
                } else {
                    val navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_container)
                    navController.navigateSafe(R.id.networkErrorFragment, null,
                            NavOptions.Builder().apply {
                                // With inclusive set to false, the back stack is popped down to
                                // noalarm_dialog_fragment when it is on the stack, but that
                                // destination is kept, so the error screen sits directly above it.
                                setPopUpTo(R.id.noalarm_dialog_fragment, false)
                            }.build())
                }
            }
        }
    }
}
