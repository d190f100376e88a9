/*
 * Shows an expandable header row for one lesson report, with ReportEventItem children and the
 * lesson name as its title. Filtering with a boolean constraint goes through hasSolvedEvent. A
 * true constraint keeps only lessons that have at least one event with a result of zero or less,
 * and false keeps every header. Equality rests on the wrapped report item alone.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnelor.data.network.models.postclassreportv2.ReportEvent
import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

class ReportEventHeaderItem(
    private val item: ReportEvent.LessonReportItem
) : AbstractExpandableHeaderItem<ReportEventHeaderHolder, ReportEventItem>(), IFilterable<Boolean> {

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>
    ): ReportEventHeaderHolder =
        ReportEventHeaderHolder(view, adapter as FlexibleAdapter<*>)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>,
        holder: ReportEventHeaderHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        val titleTextView = holder.itemView.findViewById<TextView>(R.id.text_title)
        // A missing lesson or lesson name shows an empty title.
        titleTextView.text = item.lesson?.name ?: ""
    }

    override fun filter(constraint: Boolean): Boolean {
        return hasSolvedEvent(constraint)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_report_query_header
    }

    /**
     * Example: results 1 and 0 plus an event with no solution give true because of the 0. With
     * only results of 1 and events with no solution, or with no events at all, a true retainSolved
     * gives false.
     */
    fun hasSolvedEvent(retainSolved: Boolean): Boolean {
        if (!retainSolved) return true

        val events = item.events
        // An event without a solution counts as a result of 1
        val solved = events.any {
            val result = it.solution?.result ?: 1
            result <= 0
        }

        return solved
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportEventHeaderItem

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }
}
