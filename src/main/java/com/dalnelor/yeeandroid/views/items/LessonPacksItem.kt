/*
 * A list item for FlexibleAdapter that draws a fixed two-line styled heading and a rules button,
 * and passes button taps to the RulesClickListener given at construction. It holds no data, so
 * every instance draws the same content, fills a whole grid row and equals any other instance.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * 课时包Item
 */
class LessonPacksItem(val listener: RulesClickListener) : AbstractFlexibleItem<FlexibleViewHolder>() {
    interface RulesClickListener{
        fun onRulesClick()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_book_rules
    }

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
        // The heading is rebuilt on each bind: a 21 sp first line ending in a newline, then a 12
        // sp second line. The true flag makes both sizes sp.
        SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_lesson_packs_top))
            .append("购买课时包\n").setFontSize(21, true)
            .append("我们为你定制了如下特惠课时包").setFontSize(12, true)
            .create()
        // Each bind replaces any earlier click listener, so a recycled view calls this item's
        // listener.
        holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_rules).setOnClickListener (){
            listener.onRulesClick()
        }
    }

    /**
     * Returning spanCount fills the row, e.g. all 3 columns when spanCount is 3.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // There are no fields to compare, so any two instances are equal. hashCode agrees by
        // hashing only the class.
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
