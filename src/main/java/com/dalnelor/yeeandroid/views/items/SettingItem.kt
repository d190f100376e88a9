/*
 * Binds a settings row with an icon, a title and an optional number, such as a count. The number
 * can be changed through setNumber, but the row only shows the new value after the adapter binds
 * it again. Equality and hash use only the title, so changing the number does not make an item
 * unequal to its earlier state.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SettingItem(
    val title: String, private val icon: Int, private var num: Int? = null
) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.layout_setting

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(
            view, adapter
        ) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        holder.itemView.findViewById<ImageView>(R.id.img_icon).setImageResource(icon)
        holder.itemView.findViewById<TextView>(R.id.text_title).text = title
        // text_num is cleared, then only a non-null num is written to it.
        holder.itemView.findViewById<TextView>(R.id.text_num).text = ""
        // For example, num = 3 shows "3", while null leaves the empty text set above.
        num?.let {
            holder.itemView.findViewById<TextView>(R.id.text_num).text = it.toString()
        }
    }

    /**
     * This only stores the value and does not notify the adapter; the row needs to be bound again
     * to show it.
     */
    fun setNumber(num: Int?) {
        this.num = num
    }

    /**
     * num is not compared, so a row whose count changed still equals a row with the same title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingItem

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
