/*
 * Hosts the growing-up screen: once the view is ready it installs the layout's toolbar as the
 * activity's action bar, sets its title, makes the status bar translucent and shifts the toolbar
 * down by the status bar height.
 */
package com.dalnelor.yeeandroid.features.growingup

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseFragment
import com.dalnelor.yeeandroid.R

class GrowingUpFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_growing_up
    override fun shouldInject(): Boolean = false
    override fun getScreenName(): String {
        return "growingUp"
    }

    override fun onViewReady() {
        super.onViewReady()
        (activity as AppCompatActivity).apply activity@{
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            title = getString(R.string.app_student_shopping_mall)
            QMUIStatusBarHelper.translucent(this)
            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            val height = toolbar.layoutParams.height
            // push the toolbar below the status bar
            val params=AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                // With a 168 px toolbar and a 72 px status bar, the toolbar then spans 72 to 240
                // px from the top.
                topMargin = QMUIStatusBarHelper.getStatusbarHeight(this@activity)
            }

            // The new params object replaces whatever attributes the XML set beyond this width,
            // height and top margin.
            toolbar.layoutParams=params

        }
    }
}
