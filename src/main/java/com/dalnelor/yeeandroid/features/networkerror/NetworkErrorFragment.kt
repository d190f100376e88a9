/*
 * Shows a network-error screen with a toolbar placed under a translucent status bar, an up button
 * that navigates up, and a button that opens the system wireless settings. Toolbar setup runs in
 * onViewReady. The click subscription is made in onStarted and disposed at ON_STOP, so it is
 * created again on each start.
 */
package com.dalnelor.yeeandroid.features.networkerror

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import kotlinx.android.synthetic.main.fragment_network_error.*
import java.util.concurrent.TimeUnit

/**
 * Network error fragment
 *
 */
class NetworkErrorFragment : BaseFragment() {
    override fun getLayoutId(): Int
        = R.layout.fragment_network_error
    override fun getScreenName(): String
        = "networkError"

    override fun shouldInject(): Boolean {
        return false
    }

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).let { activity ->
            activity.setSupportActionBar(toolbar)
            activity.title = getString(R.string.check_network_title)
            // A translucent status bar lets content draw beneath it, which is why the toolbar then
            // needs a top margin.
            QMUIStatusBarHelper.translucent(activity)
            toolbar.let {
                // Keeps the toolbar's current height but replaces its layout params with
                // full-width AppBarLayout params.
                it.layoutParams.height.let { toolbarHeight ->
                    toolbar.layoutParams = AppBarLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        toolbarHeight
                    ).apply {
                        // offset the toolbar below the status bar
                        topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
                    }
                }
            }

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst drops clicks that come within 500 ms of an accepted one, so a double tap
        // opens the settings only once.
        btn_network.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }
}
