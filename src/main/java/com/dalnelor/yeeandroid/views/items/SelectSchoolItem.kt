/*
 * Displays one school search result in a FlexibleAdapter list, built from a SchoolWithKeys that
 * pairs a school with its matched keys. Binding writes the location into text_address and the name
 * into text_name, highlighting the keys in the name for the first rows only. Equality and hash
 * defer to the schoolWithKeys value itself.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.utils.FlexibleUtils
import eu.davidea.viewholders.FlexibleViewHolder

class SelectSchoolItem(val schoolWithKeys: SchoolWithKeys) : AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_select_school
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return SelectSchoolItemHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val school = schoolWithKeys.school
        holder.itemView.apply {
            findViewById<TextView>(R.id.text_address).apply {
                // A null area becomes an empty string so the text never shows "null"; province,
                // city and area are joined with no separator.
                text = "${school.province}${school.city}${school.area ?: ""}"
            }

            // Keys are joined with joinToString's default ", " separator; null keys give an empty
            // string, which turns highlighting off.
            val highlightKeys = schoolWithKeys.keys?.joinToString() ?: ""

            // Highlighting runs only for positions 0 to 19 and only when keys exist; other rows
            // get the plain name, which also replaces any highlighted text left in a recycled
            // holder. E.g. position 25 with keys still shows plain text.
            if (position < 20 && highlightKeys.isNotEmpty()) {
                findViewById<TextView>(R.id.text_name).apply {
                    FlexibleUtils.highlightWords(
                        this,
                        school.name,
                        highlightKeys,
                        ColorUtils.getColor(R.color.search_highlight)
                    )
                }
            } else {
                findViewById<TextView>(R.id.text_name).apply {
                    text = school.name
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        val item = other as SelectSchoolItem

        return this.schoolWithKeys == item.schoolWithKeys
    }

    override fun hashCode(): Int {
        return schoolWithKeys.hashCode()
    }
}
