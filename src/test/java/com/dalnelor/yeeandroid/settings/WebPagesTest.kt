/*
 * Drives WebActivity the way the app opens it and the way its page talks back. The activity
 * MainActivity asked for is built by Robolectric, and the loaded URL is read from the WebView's
 * shadow. Page script calls are replayed straight into the _dsbridge JavaScript interface, and
 * page contents are fetched from the test server. The activity's result is handed back to
 * MainActivity by hand with receiveResult.
 */
package com.dalnelor.yeeandroid.settings

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dalnelor.common.widgets.dsbridge.DWebView
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /** Android starting the activity [from] asked for. */
    private fun startedWeb(from: Activity): WebActivity =
        Robolectric.buildActivity(WebActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** What the page's script does: window._dsbridge.call(method, JSON.stringify({data: arg})). */
    private fun pageCalls(web: WebActivity, method: String, arg: String) =
        (shadowOf(web.mWebView).getJavascriptInterface("_dsbridge") as DWebView.Bridge).call(method, "{\"data\":$arg}")

    @Test
    fun legalPageLoadsFromTheServerAndTheBridgeReachesTheApp() {
        val act = Go.home()
        Go.tab(act, R.id.settingsFragment)
        val links = act.findViewById<TextView>(R.id.text_link)
        (links.text as Spanned).getSpans(0, links.length(), ClickableSpan::class.java)[1].onClick(links)

        val web = startedWeb(act)
        assertEquals("隐私政策", web.title)
        val url = shadowOf(web.mWebView).lastLoadedUrl
        // The URL is built on the test server's base URL, so readText below fetches the page
        // actually served.
        assertEquals(AppHost.server.baseUrl() + "help/privacy-policy.html", url)
        assertTrue(URL(url).readText().contains("<h3>隐私政策</h3>"))

        // The bridge answers close with code 0 and empty data, after which the activity must
        // finish.
        assertEquals("{\"code\":0,\"data\":\"\"}", pageCalls(web, "android.close", "null"))
        AppHost.waitFor { web.isFinishing }
        assertTrue(web.isFinishing)
    }

    @Test
    fun navigateToTakesTheActionItNamesAndIgnoresUnknownNames() {
        val act = Go.home()
        act.startWebActivity("https://www.portal.example/yee/#/inviteFriends?token=${act.userFeature.state.authToken!!.authToken}&namespace=android")
        // The request is peeked before startedWeb consumes the start, so the result can be matched
        // to it later.
        val request = shadowOf(act).peekNextStartedActivityForResult().intent
        val web = startedWeb(act)
        // The served page must contain a _dsbridge.call, showing that it talks to the bridge.
        assertTrue(URL(shadowOf(web.mWebView).lastLoadedUrl).readText().contains("_dsbridge.call"))

        pageCalls(web, "android.navigateTo", "\"no_such_action\"")
        AppHost.waitFor(300) { false }
        // An unknown action name must leave the activity open.
        assertFalse(web.isFinishing)

        pageCalls(web, "android.navigateTo", "\"action_global_home\"")
        AppHost.waitFor { web.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        shadowOf(act).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // Once the result is delivered, action_global_home must bring MainActivity to
        // mineFragment.
        assertTrue(AppHost.waitFor { Go.dest(act) == R.id.mineFragment })
    }
}
