/*
 * One row that holds every lesson pack. Each bind empties the root ViewGroup and rebuilds a text
 * view and a round pay button for each pack, so any children the layout declares are discarded.
 * isLoading is a plain var, so a change shows only after the item is bound again.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.yeeandroid.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * 课时包列表Item: each pack gets its text and a pay button in the item's root ViewGroup. While
 * isLoading (an order of this item is being placed) the pay buttons are off.
 */
class LessonPackListItem(
    val packs: List<LessonPack>,
    var isLoading: Boolean,
    val listener: PayClickListener
) : AbstractFlexibleItem<FlexibleViewHolder>() {
    interface PayClickListener {
        fun onPayClicked(pack: LessonPack, position: Int)
    }

    override fun getLayoutRes(): Int = R.layout.item_lesson_pack_list

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder = object : FlexibleViewHolder(view, adapter) {}

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val root = holder.itemView as ViewGroup
        // Holders are recycled, so without clearing, each bind would add another set of views.
        root.removeAllViews()
        for (pack in packs) {
            root.addView(TextView(root.context).apply {
                text = "${pack.packName}  ${pack.lessonCount}课时\n${pack.packDesc}"
            })
            root.addView(QMUIRoundButton(root.context).apply {
                // Both the label and the enabled state come from isLoading at bind time.
                text = if (isLoading) "支付中…" else "¥${pack.price.toPlainString()} 购买"
                isEnabled = !isLoading
                // The position is read at click time, not at bind time, so it stays correct after
                // rows above it move.
                setOnClickListener { listener.onPayClicked(pack, holder.flexibleAdapterPosition) }
            })
        }
    }

    /**
     * Only packs count, so a change to isLoading alone does not make the item a different one.
     */
    override fun equals(other: Any?): Boolean = other is LessonPackListItem && other.packs == packs

    override fun hashCode(): Int = packs.hashCode()
}
