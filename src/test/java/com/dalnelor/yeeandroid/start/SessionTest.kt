/*
 * Covers what a stored session leads to at start. A valid token goes to home, and a token the
 * server never signed is refused and falls back to login. An unreachable server shows the network
 * error screen, and losing connectivity shows that screen until the network returns home.
 * storeForeignToken writes a hand-built JWT into the same Room database the app reads, and it must
 * run before startApp creates the activity.
 */
package com.dalnelor.yeeandroid.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Base64
import android.view.View
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.toJWTTokenPO
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.DataModule
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {
    @Test
    fun aStoredTokenGoesPastLoginToHome() {
        val activity = AppHost.launchSignedIn().get()
        assertEquals(R.id.customizationV2Fragment, AppHost.nav(activity).currentDestination?.id)
    }

    /** A stored session whose token this server never signed (as one it no longer accepts). */
    private fun storeForeignToken() {
        // Encodes one JWT segment as URL-safe Base64 without padding or line breaks.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // exp is one day ahead, in seconds, so the token is not expired locally and only the
        // server's check rejects it.
        val claims = """{"username":"yee0","userId":"u0","student":"u0","nickname":"","exp":${System.currentTimeMillis() / 1000 + 86400}}"""
        // The third segment is not an HS256 signature of the first two.
        val token = JWTToken(part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(claims) + "." + part("forged"))
        val db = DataModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        // blockingAwait ensures the row is written before the app starts and reads it.
        db.jwtTokenDAO().insertJWTTokens(token.toJWTTokenPO()).subscribeOn(Schedulers.io()).blockingAwait()
        // Closes this extra handle so it does not stay open beside the app's own database.
        db.close()
    }

    @Test
    fun aTokenTheServerRejectsWithA401LeadsBackToLogin() {
        storeForeignToken()
        val activity = startApp()
        // Polled because the 401 arrives asynchronously after home has already sent its requests.
        assertTrue(AppHost.waitFor { AppHost.nav(activity).currentDestination?.id == R.id.loginFragment })
        // the stored token first led home, whose requests the server refused
        assertTrue(R.id.customizationV2Fragment in seen)
    }

    @Test
    fun requestsThatCannotReachTheServerShowTheNoNetworkScreen() {
        storeForeignToken()
        // Touching the server first starts it, so its base URL exists for the restore in finally.
        AppHost.server
        // ServerSocket(0) takes a free port and releases it at once, so the URL points at a port
        // with nothing listening.
        System.setProperty("yee.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            val activity = startApp()
            assertTrue(AppHost.waitFor { AppHost.nav(activity).currentDestination?.id == R.id.networkErrorFragment })
        } finally {
            // Restored so later tests in this JVM reach the test server again.
            System.setProperty("yee.server", AppHost.server.baseUrl())
        }
    }

    @Test
    fun losingTheNetworkShowsTheNoNetworkScreenUntilItIsBack() {
        // earlier tests' activities (of earlier Application objects) still hold utilcode's process-wide network receiver
        org.robolectric.util.ReflectionHelpers.getField<MutableSet<*>>(org.robolectric.util.ReflectionHelpers.callStaticMethod(
            Class.forName("com.blankj.utilcode.util.NetworkUtils\$NetworkChangedReceiver"), "getInstance"), "mListeners").clear()
        val activity = AppHost.launchSignedIn().get()
        val nav = AppHost.nav(activity)
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be put back afterwards.
        val network = connectivity.activeNetworkInfo
        // A null active network plus the connectivity broadcast is what the app's receiver sees as
        // the network being lost.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.networkErrorFragment })
        // its button opens the system's network settings
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btn_network).performClick()
        // Robolectric records the intent that was started, so the check needs no real settings
        // screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The same broadcast, now with the network restored, must bring the user back to home.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.customizationV2Fragment })
    }
}
