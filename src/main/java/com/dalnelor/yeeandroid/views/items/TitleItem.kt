/*
 * A full-width header row that shows a fixed title. Because it is an IHeader, FlexibleAdapter can
 * use it to head a section. Because it is an IFilterable that accepts everything, filtering never
 * hides it.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder

class TitleItem(private val title: String) : AbstractFlexibleItem<FlexibleViewHolder>(),
    IHeader<FlexibleViewHolder>, IFilterable<Boolean> {
    /**
     * Returning the whole span count makes the header fill a complete row in a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<TextView>(R.id.title).text = title
    }

    /**
     * Every constraint passes, null included.
     */
    override fun filter(constraint: Boolean?): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_title
    }

    /**
     * Only the same instance counts as equal, so two headers with the same title are still treated
     * as distinct items.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
