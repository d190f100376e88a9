/*
 * Runs on Robolectric and starts the app with the service agreement not yet accepted, expecting
 * the consent dialog stacked over login. Back and the disabled enter button must both leave the
 * dialog up. Ticking the checkbox enables enter, and clicking it lands on login and stores the
 * acceptance. A second launch then has to stay on login.
 */
package com.dalnelor.yeeandroid.start

import android.view.KeyEvent
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.prefs.ServiceAgreementStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun firstStartShowsLoginWithTheConsentDialogUntilAccepted() {
        val activity = startApp(agreed = false)
        val nav = AppHost.nav(activity)
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.serviceAgreementDialog })
        // The entry under the dialog must be login, so closing the dialog returns there.
        assertEquals(R.id.loginFragment, nav.previousBackStackEntry?.destination?.id)
        val dialog = (activity.currentFragment as DialogFragment).requireDialog()
        val enter = dialog.findViewById<Button>(R.id.btn_enter)
        // neither back nor the enter button gets past it before the box is ticked
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The condition never holds, so this waits out the whole timeout and gives a back press
        // time to close the dialog before the check below.
        AppHost.waitFor(600) { false }
        assertTrue(nav.currentDestination?.id == R.id.serviceAgreementDialog && dialog.isShowing)
        assertFalse(enter.isEnabled)
        dialog.findViewById<CheckBox>(R.id.checkbox).performClick()
        assertTrue(AppHost.waitFor { enter.isEnabled })
        enter.performClick()
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.loginFragment })
        assertTrue(ServiceAgreementStore.isServiceAgreed())

        // the choice is kept: the next start shows login without the dialog
        val again = AppHost.nav(AppHost.launch().get())
        assertTrue(AppHost.waitFor { again.currentDestination?.id == R.id.loginFragment })
        // The same full wait gives a late dialog time to replace login before the destination is
        // checked again.
        AppHost.waitFor(1000) { false }
        assertEquals(R.id.loginFragment, again.currentDestination?.id)
    }
}
