/*
 * Supplies the two tabs of the pack screen, each a UserLessonPackListFragment whose status number
 * chooses its records: 1 for the first tab and 2 for the second.
 */
package com.dalnelor.yeeandroid.features.userlessonpack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalnelor.yeeandroid.features.userlessonpacklist.UserLessonPackListFragment

/**
 * Only the visible page is resumed, and each list page receives view models only while resumed, so
 * just the shown tab is updated.
 */
class UserLessonPackPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 falls back to the first tab's fragment and title.
        return when (position) {
            0 -> UserLessonPackListFragment.newInstance(1)
            1 -> UserLessonPackListFragment.newInstance(2)
            else -> UserLessonPackListFragment.newInstance(1)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "购买记录"
            1 -> "消耗记录"
            else -> "购买记录"
        }
    }
}
