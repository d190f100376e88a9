/*
 * Exercises the settings tab. Logout must remove the stored JWT from the Room database and leave
 * login on the back stack with settings gone. The about page must open and return, and the version
 * check must report no update.
 */
package com.dalnelor.yeeandroid.settings

import android.view.View
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.DataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Opens its own database handle and maps a found latest token to 1. onErrorReturnItem turns a
     * failed query into 0, and the handle is closed after each read.
     */
    private fun storedTokens(): Int {
        val db = DataModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        return db.jwtTokenDAO().queryLastCreatedToken().subscribeOn(Schedulers.io()).map { 1 }
            .onErrorReturnItem(0).blockingGet().also { db.close() }
    }

    @Test
    fun logoutReturnsToLoginWithNoStoredToken() {
        val act = Go.home()
        Go.tab(act, R.id.settingsFragment)
        assertEquals(1, storedTokens())

        act.findViewById<View>(R.id.btn_logout).performClick()

        val nav = AppHost.nav(act)
        // Both conditions are polled together, because the navigation and the token removal may
        // finish in either order.
        assertTrue(AppHost.waitFor { runCatching { nav.getBackStackEntry(R.id.loginFragment) }.isSuccess && storedTokens() == 0 })
        // getBackStackEntry throws for a destination not on the stack, so a failure here means
        // settings was popped.
        assertTrue(runCatching { nav.getBackStackEntry(R.id.settingsFragment) }.isFailure)
    }

    @Test
    fun aboutOpensAndGoesBackAndVersionCheckFindsNoUpdate() {
        val act = Go.home()
        Go.tab(act, R.id.settingsFragment)

        Go.tap(act, "关于我们")
        assertTrue(AppHost.waitFor { Go.dest(act) == R.id.aboutFragment })
        Go.up(act)
        assertTrue(AppHost.waitFor { Go.dest(act) == R.id.settingsFragment })

        Go.tap(act, "当前版本")
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("已是最新版本") == true })
    }
}
