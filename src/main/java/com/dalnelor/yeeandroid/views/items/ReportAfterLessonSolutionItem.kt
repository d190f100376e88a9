/*
 * Shows one SolutionsEvaluation as a full-width row of six styled statistics, placed in a section
 * under a TitleItem header. The adapter calls createViewHolder once per view and bindViewHolder on
 * every bind, and each bind rebuilds all six spans from the evaluation. Filtering never hides the
 * row. Equality and hashing use only the evaluation, so the adapter treats two items with equal
 * evaluations as the same item, whatever header each holds.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalnelor.data.network.models.postclassreportv2.SolutionsEvaluation
import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

class ReportAfterLessonSolutionItem(itemHeaderItem: TitleItem, private val solutionsEvaluation: SolutionsEvaluation):
    AbstractFlexibleItem<FlexibleViewHolder>(),
    ISectionable<FlexibleViewHolder,TitleItem>,
    IFilterable<Boolean>{
    override fun getLayoutRes(): Int = R.layout.item_report_after_lesson_solution

    /**
     * Returning the full spanCount makes the row fill a grid line; with spanCount 3 the row takes
     * all 3 columns, not one.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder =
        ReportAfterLessonSolutionHolder(view,adapter)

    /**
     * Each block has the same three-part span: a label on its own line at 12sp, the value at 22sp,
     * then the unit at 12sp in the value's colour. Payloads are ignored, so every bind redraws all
     * six blocks.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        SpanUtils.with(holder.itemView.findViewById(R.id.text_must_solutions_count))
            .appendLine("必答题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append("${solutionsEvaluation.mustSolutionsCount}").setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .append("题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .create()
        SpanUtils.with(holder.itemView.findViewById(R.id.text_optional_solutions_count))
            .appendLine("选答题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append("${solutionsEvaluation.optionalSolutionsCount}").setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
            .append("题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
            .create()
        SpanUtils.with(holder.itemView.findViewById(R.id.text_outdo_one_self_count))
            .appendLine("超常发挥题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append("${solutionsEvaluation.outdoOneSelfCount}").setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.answer_right))
            .append("题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.answer_right))
            .create()
        // The rate is scaled to percent and shown with two decimals: 0.8567 becomes "85.67".
        // String.format uses the default locale, so the decimal mark follows the device locale.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_solutions_rate))
            .appendLine("正确率").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append(String.format("%.2f",solutionsEvaluation.solutionsRate*100)).setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .append("%").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_value))
            .create()
        // The class rate is scaled and formatted in the same way, but drawn in the highlight
        // colour to set it apart from the student's own rate.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_class_solutions_rate))
            .appendLine("班级正确率").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append(String.format("%.2f",solutionsEvaluation.classSolutionsRate*100)).setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
            .append("%").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
            .create()
        SpanUtils.with(holder.itemView.findViewById(R.id.text_continuous_correct_count))
            .appendLine("连续答对").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.report_label))
            .append("${solutionsEvaluation.continuousCorrectCount}").setFontSize(22,true).setForegroundColor(ColorUtils.getColor(R.color.answer_right))
            .append("题").setFontSize(12,true).setForegroundColor(ColorUtils.getColor(R.color.answer_right))
            .create()
    }

    /**
     * The result is true for any constraint, including null, so the wrong-answers-only filter
     * never drops this row.
     */
    override fun filter(constraint: Boolean?): Boolean = true

    /**
     * Only an object of exactly this class with an equal evaluation counts as equal; a subclass or
     * a different header does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ReportAfterLessonSolutionItem::class.java) return false

        other as ReportAfterLessonSolutionItem

        if (solutionsEvaluation != other.solutionsEvaluation) return false

        return true
    }

    /**
     * Hashing only the evaluation keeps hashCode in step with equals.
     */
    override fun hashCode(): Int {
        return solutionsEvaluation.hashCode()
    }

    /**
     * The header starts as the constructor's TitleItem. The adapter can swap it through setHeader,
     * and because equals ignores the header, swapping it does not change item identity.
     */
    private var header: TitleItem = itemHeaderItem
    override fun getHeader(): TitleItem = header
    override fun setHeader(header: TitleItem) {
        this.header = header
    }
}
