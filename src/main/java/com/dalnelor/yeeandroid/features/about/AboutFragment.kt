/*
 * Shows the about screen. Once the view is ready, it makes the layout's toolbar the activity's
 * action bar and turns on a translucent status bar. It then pushes the toolbar down by the status
 * bar height, and the toolbar's up button pops the navigation back stack.
 */
package com.dalnelor.yeeandroid.features.about

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseFragment
import com.dalnelor.yeeandroid.R

class AboutFragment : BaseFragment() {
    override fun getScreenName() = "about"

    override fun shouldInject() = false

    override fun getLayoutId() = R.layout.fragment_about

    override fun onViewReady() {
        super.onViewReady()
        // The host must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        QMUIStatusBarHelper.translucent(activity)

        // 顶栏适配
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val height = toolbar.layoutParams.height
        // These new params replace the toolbar's old ones entirely, so only the width, the
        // original height and the top margin set below carry over.
        val params = AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // With a translucent status bar, content draws behind the bar, so this margin places the
        // toolbar just below it.
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity)
        toolbar.layoutParams = params
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
