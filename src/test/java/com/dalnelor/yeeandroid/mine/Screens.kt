package com.dalnelor.yeeandroid.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.common.widgets.dsbridge.DWebView
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.web.WebActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** How a student gets to the personal centre, and what the tests read off the screen. */
internal object Screens {
    /** Home's upload card opens the homework photos, a bottom-navigation tab; the bar's "Me" tab opens Mine. */
    fun mine(act: MainActivity = AppHost.launchSignedIn().get()): MainActivity {
        AppHost.waitFor { act.findViewById<View>(R.id.btn_action)?.isShown == true }
        act.findViewById<View>(R.id.btn_action).performClick()
        // leaving home refreshes the student (none while it loads), and Mine reads the student as it opens
        AppHost.waitFor { at(act) == R.id.sheetsFragment && act.findViewById<View>(R.id.bottom_nav).isShown && act.userFeature.state.student != null }
        act.findViewById<View>(R.id.mineFragment).performClick()
        AppHost.waitFor { at(act) == R.id.mineFragment && shows(act, "我的课程") }
        return act
    }

    /**
     * Taps the Mine item that opens a portal page, lets Android start the web activity, has the page call the app's
     * bridge as its script does (window._dsbridge.call("android.navigateTo", {data: action})), and hands the
     * activity's result back to Mine. Returns the URL the page was loaded from.
     */
    fun pageOpens(act: MainActivity, item: String, action: String): String {
        tap(act, item)
        val request = shadowOf(act).peekNextStartedActivityForResult().intent
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        (shadowOf(web.mWebView).getJavascriptInterface("_dsbridge") as DWebView.Bridge)
            .call("android.navigateTo", "{\"data\":\"$action\"}")
        AppHost.waitFor { web.isFinishing }
        shadowOf(act).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        return shadowOf(web.mWebView).lastLoadedUrl
    }

    fun at(act: MainActivity) = AppHost.nav(act).currentDestination?.id

    /** The texts of the shown views, in the order they are drawn (dialog windows too). */
    fun texts(act: MainActivity): List<String> = roots(act).flatMap { texts(it) }

    fun shows(act: MainActivity, text: String) = texts(act).any { it == text }

    /** The text of the last toast (ToastUtils draws it in a view of its own). */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(v: View): String? =
        if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    /** The titles of the rows of the screen's list. */
    fun titles(act: MainActivity): List<String> = act.findViewById<RecyclerView>(R.id.list).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_title)?.text?.toString() }
    }

    /** Taps the shown view with this text, or the list row it is in. */
    fun tap(act: MainActivity, text: String) {
        val view = roots(act).firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("no \"$text\" in ${texts(act)}")
        var v: View = view
        while (!v.isClickable && v.parent !is RecyclerView && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun roots(act: MainActivity): List<View> =
        android.view.WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
            .ifEmpty { listOf(act.window.decorView) }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
