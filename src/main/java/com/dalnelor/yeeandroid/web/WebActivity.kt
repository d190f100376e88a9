/*
 * Shows a web page in an activity whose URL and toolbar title come from intent extras, which
 * Launcher.start sets. onContentReady sets up the toolbar. onPostCreate builds a DWebView in code,
 * registers a JsBridge that holds the WX API handle and this activity, adds the view to
 * layout_root, shows load progress and loads the URL. Back navigation walks the page history
 * before the activity finishes. The lateinit fields are first assigned in onPostCreate, and
 * onBackPressed and onDestroy read them afterwards.
 */
package com.dalnelor.yeeandroid.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseActivity
import com.dalnelor.common.widgets.dsbridge.DWebView
import com.dalnelor.data.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.web_activity.*

class WebActivity : BaseActivity() {
    lateinit var mWebView: DWebView
    lateinit var mWXApi: IWXAPI
    lateinit var mJSApi: JsBridge
    lateinit var mUrl: String

    override fun getLayoutId(): Int = R.layout.web_activity

    override fun shouldInject(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "web"
    }

    override fun onContentReady() {
        super.onContentReady()
        setSupportActionBar(toolbar)
        // A title left out by Launcher.start falls back to the app name.
        val title = intent.extras?.getString("title") ?: getString(R.string.app_name)
        setTitle(title)
        QMUIStatusBarHelper.translucent(this)
        // The navigation arrow goes through onBackPressed, so it also steps back through web
        // history first.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onPostCreate() {
        super.onPostCreate()

        // The url extra is passed through serverUrl, and a missing extra still goes through that
        // call.
        mUrl = com.dalnelor.data.network.serverUrl(intent.extras?.getString("url") ?: "")

        // The view is built with the application context, so it holds no reference to this
        // activity.
        mWebView = DWebView(applicationContext)


        mWebView.settings.savePassword = false

        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        mJSApi = JsBridge().also { jsApi ->
            jsApi.init(mWXApi, this)
        }
        // Page scripts reach the methods of mJSApi under the "android" namespace.
        mWebView.addJavascriptObject(mJSApi, "android")

        mWebView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        layout_root.addView(mWebView)

        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // For example, a progress of 40 shows the bar at 40 of 100, and only 100 hides it.
                if (newProgress == 100) {
                    progress.visibility = View.GONE//加载完网页进度条消失
                } else {
                    progress.run {
                        maxValue = 100//开始加载网页时显示进度条
                        visibility = View.VISIBLE
                        setProgress(newProgress)//设置进度值
                    }
                }
            }
        }

        mWebView.loadUrl(mUrl)
    }

    // Closes the activity only when the web view has no earlier page to go back to.
    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The bridge is released and the view detached from its parent before the WebView is
        // destroyed, and super.onDestroy runs last.
        mJSApi.release()
        (mWebView.parent as ViewGroup).removeView(mWebView)
        mWebView.run {
            stopLoading()

            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    companion object Launcher {
        fun start(context: Context, url: String, title: String?) {
            Intent(context, WebActivity::class.java).let { intent ->
                val bundle = Bundle().apply {
                    putString("url", url)
                    title?.let {
                        putString("title", it)
                    }
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
