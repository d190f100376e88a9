/*
 * Shows the membership center screen with its own toolbar as the action bar and a translucent
 * status bar. It loads a round avatar sized to fit inside the toolbar and adds the member menu.
 */
package com.dalnelor.yeeandroid.features.vip

import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseFragment
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.views.AvatarTarget
import kotlinx.android.synthetic.main.vip_fragment.*

class VipFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.vip_fragment

    override fun getScreenName() = "vip"

    override fun shouldInject() = false

    override fun onViewReady() {
        super.onViewReady()
        // Without this, onCreateOptionsMenu is not called and the member menu never appears.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).apply {
            setSupportActionBar(this@VipFragment.toolbar)
            setTitle(getString(R.string.membership_center))
            QMUIStatusBarHelper.translucent(this)
        }

        // The avatar is a square 12dp shorter than the toolbar. For example, a toolbar measured at
        // 168px with 12dp converting to 36px gives a 132px side.
        val avatarDimen =
            SizeUtils.getMeasuredHeight(toolbar) - ConvertUtils.dp2px(12f)
        GlideHelper.with(this).load(com.dalnelor.data.network.serverUrl("https://img.baijiayun.com/0bjcloud/live/avatar/v2/121.jpg"))
            .override(
                avatarDimen,
                avatarDimen
            )
            .circleCrop()
            .into(AvatarTarget(toolbar))

        // Push the toolbar below the status bar
        toolbar.run {
            val height = layoutParams.height
            // The new params span the full width (-1 is MATCH_PARENT) and keep the old height. The
            // top margin is the status bar height.
            layoutParams = AppBarLayout.LayoutParams(-1, height).apply {
                topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.member_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
