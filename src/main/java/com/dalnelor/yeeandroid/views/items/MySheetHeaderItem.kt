/*
 * Section header for the sheet grid, showing a date string and an optional uploading label. It
 * implements IHeader so MySheetItem cells can name it as their section. getSpanSize returns the
 * full span count so the header fills a whole grid row while cells take one column each. Equality
 * and hash use only sheetDateStr, so two headers with the same date but different uploading flags
 * count as equal.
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

class MySheetHeaderItem(private val sheetDateStr: String,
                        private val uploading: Boolean) :
    AbstractFlexibleItem<FlexibleViewHolder>(), IHeader<FlexibleViewHolder> {

    override fun getLayoutRes(): Int = R.layout.item_sheets_head

    // The header takes the whole row
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // Visibility is set both ways on every bind because recycled holders keep the last state;
        // setting it only when uploading is true would leave a stale label on reused rows.
        holder.itemView.findViewById<TextView>(R.id.text_uploading).visibility =
            if (uploading) View.VISIBLE else View.GONE
        // The label text is written even when the view is hidden, so it is already correct if a
        // later bind shows it.
        holder.itemView.findViewById<TextView>(R.id.text_uploading).text = "最新上传"
        holder.itemView.findViewById<TextView>(R.id.text_date).text = sheetDateStr
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MySheetHeaderItem
        return sheetDateStr == other.sheetDateStr
    }

    override fun hashCode(): Int {
        return sheetDateStr.hashCode()
    }

    companion object
}
