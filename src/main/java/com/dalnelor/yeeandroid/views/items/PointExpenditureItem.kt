/*
 * Renders one points-spending record as a row. The left text shows the business type above the
 * time of spending, and the right text shows the amount with a points suffix. Both texts are built
 * with SpanUtils, where each setFontSize and setForegroundColor call styles the segment appended
 * just before it.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalnelor.data.network.models.PointTradeInfo
import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class PointExpenditureItem(val pointTradeInfo: PointTradeInfo) :
    AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // appendLine ends the type segment with a line break, so the time sits on a second,
        // smaller line in the subtitle colour. Sizes are in sp because the second argument is
        // true.
        SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_point_trade))
            .appendLine(pointTradeInfo.businessType)
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.font_title))
            .append("消耗时间：${com.blankj.utilcode.util.TimeUtils.date2String(pointTradeInfo.tradeTime)}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.font_subtitle))
            .create()
        // The amount is printed as given, with no sign added, unlike the leading plus that
        // PointTradeItem uses.
        SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_point))
            .append("${pointTradeInfo.tradeAmount} 积分")
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
            .create()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_point_expenditure
    }

    /**
     * Two items are equal when their PointTradeInfo objects are equal, and hashCode delegates to
     * that same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PointExpenditureItem

        if (pointTradeInfo != other.pointTradeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return pointTradeInfo.hashCode()
    }
}
