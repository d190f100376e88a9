package com.dalnelor.yeeandroid.features.vip

import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.x
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.d.j_2
import com.dalnelor.common.BaseFragment
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.views.AvatarTarget
import kotlinx.android.synthetic.main.vip_fragment.*

class VipFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.vip_fragment

    override val screenName: String
        get() = TODO("not implemented")

    override val shouldInject: Boolean
        get() = false

    override fun onViewReady() {
        super.onViewReady()
        // Without this flag the fragment's onCreateOptionsMenu is never called, so member_menu
        // would not appear.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).apply {
            // The toolbar must be the support action bar before setTitle, or the title goes to a
            // different bar.
            setSupportActionBar(this@VipFragment.toolbar)
            setTitle(getString(R.string.membership_center))
            j_2.b(this)
        }

        // One value serves as both width and height, so the avatar is loaded square.
        val avatarDimen =
            x.a(toolbar) - com.blankj.utilcode.util.j_2.a(12)
        GlideHelper.with(this).load("https://img.baijiayun.com/0bjcloud/live/avatar/v2/121.jpg")
            .override(
                avatarDimen,
                avatarDimen
            )
            .g_5()
            .into(AvatarTarget(toolbar))

        // Push the toolbar below the status bar
        toolbar.run {
            val height = layoutParams.height
            // -1 is MATCH_PARENT; the old height is kept, and AppBarLayout params are used so
            // topMargin applies.
            layoutParams = AppBarLayout.LayoutParams(-1, height).apply {
                topMargin = j_2.a(activity)
            }
        }

    }

    // Reached only because setHasOptionsMenu(true) is set in onViewReady.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.member_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
