/*
 * Renders one points-earning record as a row. The left text shows the business type above a time
 * line, and the right text shows the amount with a plus sign and a points suffix. Both are built
 * with SpanUtils, where each style call applies to the segment appended just before it.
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

class PointTradeItem(private val pointTradeInfo: PointTradeInfo) :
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
        // The title uses 14sp in the title colour, and the time line below it uses 12sp in the
        // subtitle colour.
        SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_point_trade))
            .appendLine(pointTradeInfo.businessType)
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.font_title))
            .append(pointTradeInfo.businessType.substring(0, 2) + "时间：${com.blankj.utilcode.util.TimeUtils.date2String(pointTradeInfo.tradeTime)}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.font_subtitle))
            .create()
        // Earned amounts get a leading plus sign and use the same accent colour and size as the
        // expenditure row.
        SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_point))
            .append("+${pointTradeInfo.tradeAmount} 积分")
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
            .create()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_point_trade
    }

    /**
     * Two items are equal when their PointTradeInfo objects are equal, and hashCode delegates to
     * that same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PointTradeItem

        if (pointTradeInfo != other.pointTradeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return pointTradeInfo.hashCode()
    }
}
