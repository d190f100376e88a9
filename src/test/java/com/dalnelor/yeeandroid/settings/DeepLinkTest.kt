package com.dalnelor.yeeandroid.settings

import android.content.Intent
import android.net.Uri
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /** Android resolves the link to the running app (singleTask) and hands it over as a new intent. */
    private fun open(c: ActivityController<MainActivity>, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Fails early unless the manifest resolves the link to MainActivity, because newIntent
        // alone would skip that resolution.
        assertEquals(MainActivity::class.java.name, c.get().packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        c.newIntent(intent)
    }

    @Test
    fun deepLinkOpensItsScreen() {
        val c = AppHost.launchSignedIn()
        val act = c.get()
        Go.tab(act, R.id.settingsFragment)

        open(c, "yee://app/lessons/42")

        // A full lessons link must land on the customizationV2Fragment destination.
        assertTrue(AppHost.waitFor { Go.dest(act) == R.id.customizationV2Fragment })
    }

    @Test
    fun linksWhileSignedOutOrWithoutSectionAndIdAreIgnored() {
        val out = AppHost.launch()
        // the consent dialog shows over login only until an earlier start accepted it
        AppHost.waitFor { Go.dest(out.get()) in setOf(R.id.serviceAgreementDialog, R.id.loginFragment) }
        val signedOut = Go.dest(out.get())
        open(out, "yee://app/lessons/42")
        // The condition is always false, so this only lets 300 ms of app work run before checking
        // that nothing navigated.
        AppHost.waitFor(300) { false }
        assertEquals(signedOut, Go.dest(out.get()))

        val c = AppHost.launchSignedIn()
        Go.tab(c.get(), R.id.settingsFragment)
        // Same section, but with no id after it.
        open(c, "yee://app/lessons")
        AppHost.waitFor(300) { false }
        assertEquals(R.id.settingsFragment, Go.dest(c.get()))
    }
}
