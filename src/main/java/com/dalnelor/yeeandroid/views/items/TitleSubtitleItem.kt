/*
 * A full-width section header that shows a title and an optional subtitle. As an IHeader spanning
 * the whole grid row, it can head a section in FlexibleAdapter. bindViewHolder shows the subtitle
 * when it is present and removes its view when it is null.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder

class TitleSubtitleItem(private val title: String, private val subtitle: String?) : AbstractFlexibleItem<FlexibleViewHolder>(),
    IHeader<FlexibleViewHolder> {
    /**
     * Returning the whole span count makes this header fill a complete row in a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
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
        holder.itemView.findViewById<TextView>(R.id.text_title).text = title
        // Both branches set visibility because the view may be recycled from an item with a
        // different subtitle state. GONE also frees the space the subtitle would take.
        if (subtitle != null) {
            holder.itemView.findViewById<TextView>(R.id.text_subtitle).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.text_subtitle).text = subtitle
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_subtitle).visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_title_subtitle
    }

    /**
     * Only the same instance compares equal, so another TitleSubtitleItem returns false even with
     * identical texts. hashCode is the class hash, shared by all instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return false
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
