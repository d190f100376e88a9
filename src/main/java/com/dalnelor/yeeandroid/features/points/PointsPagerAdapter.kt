/*
 * Supplies the two pages of the points pager, each a PointRecordsFragment built with a different
 * argument.
 */
package com.dalnelor.yeeandroid.features.points

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalnelor.yeeandroid.injection.subfragment.PointRecordsFragment

/**
 * Only the visible page is moved to resumed; the other is held at started.
 */
class PointsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(i: Int): Fragment {
        // Index 0 gets 1 and index 1 gets 2; other indexes fall back to the first page, though
        // getCount keeps i at 0 or 1.
        return when (i) {
            1 -> PointRecordsFragment.newInstance(2)
            0 -> PointRecordsFragment.newInstance(1)
            else -> PointRecordsFragment.newInstance(1)
        }
    }

    override fun getPageTitle(i: Int): CharSequence {
        return when (i) {
            1 -> "消耗记录"
            0 -> "收入明细"
            else -> "收入明细"
        }
    }
}
