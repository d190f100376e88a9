/*
 * Shows a two-tab row that sends a Boolean filter to a ReportAfterLessonTabListener. The "全部" tab
 * carries false and the "只看错题" tab carries true. The tabs and the selection callback are added
 * only the first time a view is bound, while its TabLayout is still empty. Every instance counts
 * as equal to every other, so the adapter sees the tab row as one item.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReportAfterLessonTabItem(val listener: ReportAfterLessonTabListener):
    AbstractFlexibleItem<FlexibleViewHolder>(),
    IFilterable<Boolean> {
    override fun getLayoutRes(): Int = R.layout.item_report_after_lesson_tab

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder =
        ReportAfterLessonTabHolder(view,adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // The empty-tab check stops repeated binds of the same view from adding more tabs and more
        // listeners. If a recycled view is later bound by another instance, the listener captured
        // on the first bind stays attached.
        if(holder.itemView.findViewById<TabLayout>(R.id.tab_layout).tabCount == 0) {
            holder.itemView.findViewById<TabLayout>(R.id.tab_layout).apply {
                // each tab's tag is the filter value handed to the listener
                addTab(holder.itemView.findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                    setText("全部")
                    tag = false
                })
                addTab(holder.itemView.findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                    setText("只看错题")
                    tag = true
                })
                addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // The cast holds because both tags are set to a Boolean just above.
                        listener.onFilterChanged(tab.tag as Boolean)
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    // Reselecting a tab sends its filter again, so tapping the active tab repeats
                    // the same filter call.
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        listener.onFilterChanged(tab.tag as Boolean)
                    }
                })
            }
        }
    }

    override fun filter(constraint: Boolean?): Boolean = true

    /**
     * Any object of exactly this class is equal, whichever listener it holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ReportAfterLessonTabItem::class.java) return false

        return true
    }

    /**
     * The class's own hash is a constant, which matches the rule that all instances are equal.
     */
    override fun hashCode(): Int {
        return ReportAfterLessonTabItem::class.java.hashCode()
    }
}
