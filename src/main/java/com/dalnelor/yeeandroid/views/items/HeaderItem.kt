/*
 * Renders a section header row for a FlexibleAdapter list: a title plus an optional action text,
 * spanning every column of a grid layout. createViewHolder supplies a HeaderItemHolder, and
 * bindViewHolder fills both text views from the constructor values on each bind. Equality and hash
 * depend on the title alone, so two headers with the same title but different actions count as the
 * same item to the adapter.
 */
package com.dalnelor.yeeandroid.views.items

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A header item.
 *
 */
public class HeaderItem(private val title: String, private val action: String?) :
    AbstractFlexibleItem<FlexibleViewHolder>(),
    IHeader<FlexibleViewHolder> {

    // Headers take the whole row
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Returning the full spanCount makes the header fill the whole row, e.g. all 3 cells in a
        // three-column grid.
        return spanCount
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_header
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): FlexibleViewHolder {
        return HeaderItemHolder(
            view,
            adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val context: Context = holder.itemView.context

        holder.itemView.findViewById<TextView>(R.id.text_title).text = title
        // A null or empty action hides the action view; otherwise the apply block sets the action
        // text as a side effect while still evaluating to View.VISIBLE.
        holder.itemView.findViewById<TextView>(R.id.text_action).visibility =
            if (action.isNullOrEmpty()) View.GONE else
                View.VISIBLE.apply {
                    holder.itemView.findViewById<TextView>(R.id.text_action).text = action
                }

        val actionView = holder.itemView.findViewById<TextView>(R.id.text_action)
        // The first bind of a view stores its original text colors in the tag, so a recycled
        // holder can restore them after it was tinted for the special title.
        if (actionView.tag == null) actionView.tag = actionView.textColors
        // Only this one literal title tints the action in the primary color; every other title
        // gets the saved colors back, which matters because holders are reused across different
        // headers.
        if (title == "上课时间")
            holder.itemView.findViewById<TextView>(R.id.text_action).apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        else actionView.setTextColor(actionView.tag as ColorStateList)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val item = other as HeaderItem
        return title == item.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
