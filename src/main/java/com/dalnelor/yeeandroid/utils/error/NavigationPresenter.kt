/*
 * Reacts to error codes from request handlers by navigating the main activity's navigation graph:
 * the no-internet code opens the no-network screen and the authorization-failed code opens login.
 * The activity sits in a companion field shared by all instances, so setActivity must be given a
 * MainActivity before either screen can open. While it is null, both navigation paths return
 * without doing anything.
 */
package com.dalnelor.yeeandroid.utils.error

import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.login.LoginFragment
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.utils.clearBackStack
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dortalin.rxrequester.Presentable

class NavigationPresenter: Presentable {
    override fun showError(error: String) {

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun onHandleErrorFailed(throwable: Throwable) {

    }

    override fun showError(errorType: Int) {
        // Codes other than the two constants below are ignored.
        when (errorType) {
            ERROR_NO_INTERNET -> {
                displayNoNetwork()
            }
            ERROR_AUTHORIZATION_FAILED -> {
                displayUnauthorized()
            }
        }
    }

    companion object {
        const val ERROR_NO_INTERNET = 1
        const val ERROR_AUTHORIZATION_FAILED = 2

        /**
         * A single static reference shared by every NavigationPresenter, and setActivity(null)
         * turns navigation off.
         */
        private var activity: MainActivity? = null

        public fun setActivity(act: MainActivity?) {
            activity = act
        }
    }

    protected fun displayNoNetwork() {
        // With no activity set, there is no controller to look up, so the method returns early.
        val mainNavigation = activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment_container) } ?: return
        // pop up to destination R.id.customizationV2Fragment, keeping it on the back stack
        val options = NavOptions.Builder()
        options.setPopUpTo(R.id.customizationV2Fragment, false)
        mainNavigation.navigateSafe(R.id.action_main_to_no_network, null, options.build())
    }

    protected fun displayUnauthorized() {
        // When login is already showing, nothing is done, so repeated authorization failures do
        // not navigate to login again.
        if (activity?.currentFragment is LoginFragment) {
            return
        }
        val mainNavigation = activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment_container) }
        mainNavigation?.clearBackStack()
        if (mainNavigation == null) {
            return
        }
        val options = NavOptions.Builder()
        // With single-top, navigating while login is already at the top of the back stack does not
        // create a second copy of it.
        options.setLaunchSingleTop(true)
        mainNavigation.navigateSafe(R.id.action_main_to_login, null, options.build())
    }
}
