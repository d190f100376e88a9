/*
 * Shows the top summary of an Evaluation: the comment and level as plain text, then focus time,
 * interaction count and enthusiasm as styled label-and-value spans. Each bind rewrites all five
 * views from the evaluation, and payloads are ignored. Filtering never hides the row. Equality and
 * hashing use only the evaluation, so the adapter treats items with equal evaluations as the same.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalnelor.data.network.models.postclassreportv2.Evaluation
import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReportAfterLessonTopItem(private val evaluation: Evaluation):
    AbstractFlexibleItem<FlexibleViewHolder>(),
    IFilterable<Boolean> {
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder
        = ReportAfterLessonTopHolder(view,adapter)

    override fun getLayoutRes(): Int
        = R.layout.item_report_after_lesson_top

    /**
     * All five views are set on every bind, so a recycled view never keeps text from an earlier
     * item.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.text_comment).text =
            evaluation.comment
        holder.itemView.findViewById<TextView>(R.id.text_level).text =
            evaluation.level
        // The duration is divided by 60000 and cut to an Int, which drops any part minute: 150000
        // shows as 2 minutes and 59999 as 0.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_dur))
            .appendLine("专注时长").setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append("${(evaluation.duration / 60000.toLong()).toInt()}")
            .setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .append("分钟").setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .create()
        // The interaction count is shown with toString, in the same 12/22/12sp pattern as the
        // other numeric blocks.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_interaction_times))
            .appendLine("互动次数").setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append(evaluation.interactionTimes.toString())
            .setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .append("次").setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .create()
        // Enthusiasm is shown as it comes, at 18sp, with no unit, unlike the numeric blocks at
        // 22sp.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_enthusiasm))
            .appendLine("积极性").setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append(evaluation.enthusiasm)
            .setFontSize(18,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .create()
    }

    /**
     * The result is true for any constraint, including null, so the tab filter never removes the
     * summary row.
     */
    override fun filter(constraint: Boolean?): Boolean = true

    /**
     * Only an object of exactly this class with an equal evaluation counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ReportAfterLessonTopItem::class.java) return false

        other as ReportAfterLessonTopItem

        if (evaluation != other.evaluation) return false

        return true
    }

    /**
     * Hashing only the evaluation keeps hashCode in step with equals.
     */
    override fun hashCode(): Int {
        return evaluation.hashCode()
    }
}
