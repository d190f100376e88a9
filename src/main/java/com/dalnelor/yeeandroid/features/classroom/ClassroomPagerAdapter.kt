/*
 * Backs a two-page ViewPager with one RecyclerView per page, both inflated from the same layout.
 * Page 0 is the "learning plaza" group list and page 1 is the "private chat with teacher" list.
 * Each page is wired to one of the two adapters passed in. Pages are built lazily in
 * instantiateItem, which also stores them in groupList and privateList. destroyItem detaches the
 * adapter so the page can be rebuilt later with the same adapter. getTabView makes the tab labels
 * from the same titles.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.views.bgabadge.BGABadgeTextView
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration

class ClassroomPagerAdapter(
        private val groupMsgAdapter: FlexibleItemAdapter,
        private val privateMsgAdapter: FlexibleItemAdapter
) : PagerAdapter() {
    /**
     * Set only when instantiateItem builds that page. Because these are lateinit, reading one
     * before its page exists throws.
     */
    lateinit var groupList: RecyclerView
    lateinit var privateList: RecyclerView

    private fun setupGroupList(list: RecyclerView): RecyclerView = list.apply {
        val ctx = context
        layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        // The group list adds the leaf item layout to its decoration types. The private list uses
        // only the intermediate and breaktime layouts.
        addItemDecoration(FlexibleItemDecoration(ctx).apply {
            addItemViewType(R.layout.item_lesson_tree_intermediate)
            addItemViewType(R.layout.item_lesson_tree_breaktime)
            addItemViewType(R.layout.item_lesson_tree_leaf)
            withOffset(10)
            withEdge(true)
        })
        adapter = groupMsgAdapter
    }

    private fun setupPrivateList(list: RecyclerView): RecyclerView = list.apply {
        val ctx = context
        layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        addItemDecoration(FlexibleItemDecoration(ctx).apply {
            addItemViewType(R.layout.item_lesson_tree_intermediate)
            addItemViewType(R.layout.item_lesson_tree_breaktime)
            withOffset(10)
            withEdge(true)
        })
        adapter = privateMsgAdapter
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so identity is enough to match a view to
        // its key.
        return view === obj
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            "学习广场"
        } else {
            "私聊老师"
        }
    }

    /**
     * Never returns POSITION_NONE, so notifyDataSetChanged keeps the existing pages instead of
     * rebuilding them. Any object other than groupList is treated as page 1.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if (`object` == groupList) {
            0
        } else {
            1
        }
    }

    /**
     * Any position other than 0 builds the private page, and each call replaces the stored
     * reference for its page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (position == 0) {
            (LayoutInflater.from(container.context)
                    .inflate(R.layout.fragment_classroom_list, container, false) as RecyclerView)
                    .apply { this@ClassroomPagerAdapter.groupList = this }
                    .run { setupGroupList(this) }
        } else {
            (LayoutInflater.from(container.context)
                    .inflate(R.layout.fragment_classroom_list, container, false) as RecyclerView)
                    .apply { this@ClassroomPagerAdapter.privateList = this }
                    .run { setupPrivateList(this) }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        obj as RecyclerView
        // Clearing the adapter unregisters the list from it, so a later instantiateItem can attach
        // the same adapter to a new RecyclerView.
        obj.adapter = null
        container.removeView(obj)
    }

    fun getTabView(ctx: Context, position: Int): View {
        // The badge starts hidden, and the title comes from getPageTitle, so tabs and pages always
        // agree.
        val badgeView = LayoutInflater.from(ctx).inflate(R.layout.activity_new_tab, null) as BGABadgeTextView
        badgeView.text = getPageTitle(position)
        badgeView.hideBadge()
        return badgeView
    }
}
