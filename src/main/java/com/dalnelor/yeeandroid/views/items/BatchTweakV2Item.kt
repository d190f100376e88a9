/*
 * Shows a row with a left topic name and an optional right topic name, bound into a
 * BatchTweakV2Holder inflated from the item_batch_tweak_v2 layout. Equality and hashing on both
 * names make the adapter treat two items with the same pair of names as the same entry.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class BatchTweakV2Item(
    private val leftTopicName: String,
    private val rightTopicName: String?
) : AbstractFlexibleItem<BatchTweakV2Holder>() {

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>?
    ): BatchTweakV2Holder {
        return BatchTweakV2Holder(view, adapter as FlexibleAdapter<*>?)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>,
        holder: BatchTweakV2Holder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.itemView.findViewById<TextView>(R.id.text_tweak_left).text = leftTopicName
        // Visibility is set in both branches because holders are recycled: a holder last bound to
        // a two-name row would otherwise keep showing that row's right name.
        if (rightTopicName != null) {
            holder.itemView.findViewById<TextView>(R.id.text_tweak_right).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.text_tweak_right).text = rightTopicName
        } else {
            // INVISIBLE rather than GONE hides the right text but keeps its space in the layout.
            holder.itemView.findViewById<TextView>(R.id.text_tweak_right).visibility = View.INVISIBLE
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_batch_tweak_v2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatchTweakV2Item

        if (leftTopicName != other.leftTopicName) return false
        return rightTopicName == other.rightTopicName
    }

    override fun hashCode(): Int {
        var result = leftTopicName.hashCode()
        // Mixes in the right name with the usual 31 multiplier, counting a null right name as 0,
        // so that hashCode agrees with equals.
        result = 31 * result + (rightTopicName?.hashCode() ?: 0)
        return result
    }
}
