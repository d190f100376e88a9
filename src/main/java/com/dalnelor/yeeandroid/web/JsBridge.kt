package com.dalnelor.yeeandroid.web

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.dalnelor.yeeandroid.utils.WeChatShare
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

/**
 * The "android" object that WebActivity's pages call: it shares a page to WeChat, and closes the
 * page, or closes it with a destination for MainActivity to open. It does nothing after [release].
 */
class JsBridge {
    private var api: IWXAPI? = null
    private var activity: Activity? = null

    fun init(api: IWXAPI, activity: Activity) {
        this.api = api
        this.activity = activity
    }

    fun release() {
        api = null
        activity = null
    }

    /** "android.share": takes {"title", "desc", "url"} and sends it to a WeChat chat as a web page card. */
    @JavascriptInterface
    fun share(args: Any?) {
        val page = args as? JSONObject ?: return
        val api = api ?: return
        WeChatShare.shareWebpage(api, page.optString("title"), page.optString("desc"), page.optString("url"))
    }

    /**
     * Takes the name of an action in the nav graph, e.g. "action_global_itemDetailFragment", and
     * finishes the page with its id as "navigateToId", which MainActivity navigates by. An unknown
     * name is ignored, and so is a destination's name.
     */
    @JavascriptInterface
    fun navigateTo(args: Any?) {
        val activity = activity ?: return
        val id = activity.resources.getIdentifier(args?.toString(), "id", activity.packageName)
        if (id == 0) return
        activity.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("navigateToId", id))
            activity.finish()
        }
    }

    /** "android.close": finishes the page, leaving the app where it was. */
    @JavascriptInterface
    fun close(args: Any?) {
        activity?.runOnUiThread { activity?.finish() }
    }
}
