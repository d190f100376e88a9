/*
 * Shows one lesson tree node as a selectable, full-width row with the lesson name, a progress bar
 * of offset against duration, a status label and a type tag. Selected rows use one green palette
 * and unselected rows use another. The same styling is applied in two places: bindViewHolder
 * styles rows during a normal bind, and the holder's toggleActivation override styles them when
 * activation toggles. Both paths read selection from the adapter. Each bind also stores the row's
 * progress bar in progressView and tags the bar with this item, so setProgress2 can later move the
 * bar without a rebind.
 */
package com.dalnelor.yeeandroid.views.items

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.classroom.LessonListNode
import com.dalnelor.yeeandroid.features.classroom.LessonTreeNode
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TipItem(val node: LessonTreeNode) : AbstractFlexibleItem<FlexibleViewHolder>() {
    /**
     * Holds the bar of the holder this item was last bound to; reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var progressView: QMUIProgressBar

    init {
        // Rows can be selected through the adapter, and both styling paths branch on
        // adapter.isSelected.
        isSelectable = true
    }

    // Spans the whole row in a grid layout
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        // toggleActivation repeats the styling in bindViewHolder, using flexibleAdapterPosition in
        // place of the bound position.
        // Change both together or the two paths will render differently.
        return object : FlexibleViewHolder(view, adapter) {
            /**
             * Rebuilds the whole row from the item now at this holder's flexibleAdapterPosition,
             * not from the item that created the holder.
             */
            override fun toggleActivation() {
                super.toggleActivation()
                // The local node shadows the outer property, so a holder recycled for another
                // TipItem shows that item's data; a non-TipItem at this position would throw
                // ClassCastException.
                val node = (adapter.getItem(flexibleAdapterPosition) as TipItem).node
                val progressView = view.findViewById<QMUIProgressBar>(R.id.progress)
                view.findViewById<TextView>(R.id.text_title).text = node.content.lessonName
                progressView.maxValue = node.content.duration.toInt()
                // The bar is capped at its max: with duration 300, an offset of 450 shows 300 and
                // an offset of 120 shows 120.
                progressView.setProgress(
                    if (node.offset.toInt() > progressView.maxValue) progressView.maxValue else node.offset.toInt()
                )

                if (adapter.isSelected(flexibleAdapterPosition)) {
                    progressView.setBarColor(
                        ColorUtils.getColor(R.color.colorGreen1),
                        ColorUtils.getColor(R.color.colorGreen2)
                    )
                    view.findViewById<QMUIFrameLayout>(R.id.layout_item)
                        .setBackgroundColor(ColorUtils.getColor(R.color.colorGreen4))
                    view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                        .setTextColor(ColorUtils.getColor(R.color.colorGreen3))
                    view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                        ColorStateList.valueOf(
                            ColorUtils.getColor(
                                R.color.colorGreen4
                            )
                        )
                    )
                    // A LessonListNode always shows the tag with a fixed label. Any other node
                    // shows its lessonTypeName, or hides the tag when that name is empty or only
                    // whitespace.
                    if (node is LessonListNode) {
                        view.findViewById<Button>(R.id.tag_lesson_type).visibility = View.VISIBLE
                        view.findViewById<Button>(R.id.tag_lesson_type).text = "返回主课程"
                    } else {
                        if (node.content.lessonTypeName.isNotBlank()) {
                            view.findViewById<Button>(R.id.tag_lesson_type).visibility =
                                View.VISIBLE
                            view.findViewById<Button>(R.id.tag_lesson_type).text = node.content.lessonTypeName
                        } else {
                            view.findViewById<Button>(R.id.tag_lesson_type).visibility = View.GONE
                        }
                    }

                    view.findViewById<TextView>(R.id.text_status)
                        .setTextColor(ColorUtils.getColor(R.color.colorGreen3))
                    view.findViewById<TextView>(R.id.text_title)
                        .setTextColor(ColorUtils.getColor(R.color.colorGreen5))
                    // When selected there are two states only: offset 120 of duration 300 gives
                    // the first label, and offset 300 of duration 300 gives the ended label.
                    view.findViewById<TextView>(R.id.text_status).text =
                        if (node.offset < node.content.duration) "讲课中" else "已结束"
                } else {
                    progressView.setBarColor(
                        ColorUtils.getColor(R.color.colorGreen1),
                        ColorUtils.getColor(R.color.colorGreen4)
                    )
                    view.findViewById<QMUIFrameLayout>(R.id.layout_item)
                        .setBackgroundColor(ColorUtils.getColor(R.color.colorGreen5))
                    view.findViewById<TextView>(R.id.text_status)
                        .setTextColor(ColorUtils.getColor(R.color.colorGrey1))
                    view.findViewById<TextView>(R.id.text_title)
                        .setTextColor(ColorUtils.getColor(R.color.colorGrey2))
                    view.findViewById<TextView>(R.id.text_status).text =
                        if (node.offset < node.content.duration) {
                            // When not selected there are three states: offset at or past duration
                            // gives the ended label; otherwise a positive offset gives the first
                            // label and zero or less gives the second.
                            if (node.offset > 0) "已查看" else "未查看"
                        } else {
                            "已结束"
                        }
                    // Unlike the selected branch, which sets the tag colors once before this
                    // check, here each kind of node sets its own tag colors.
                    if (node is LessonListNode) {
                        view.findViewById<Button>(R.id.tag_lesson_type).visibility = View.VISIBLE
                        view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                            ColorStateList.valueOf(
                                ColorUtils.getColor(
                                    R.color.colorGreen4
                                )
                            )
                        )
                        view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                            .setTextColor(ColorUtils.getColor(R.color.colorGreen5))
                        view.findViewById<Button>(R.id.tag_lesson_type).text = "返回主课程"
                    } else {
                        if (node.content.lessonTypeName.isNotBlank()) {
                            view.findViewById<Button>(R.id.tag_lesson_type).visibility =
                                View.VISIBLE
                            // This background comes from a literal ARGB value rather than a color
                            // resource, so theme or resource changes do not affect it.
                            view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                                ColorStateList.valueOf((0xFFCCE4FF).toInt())
                            )
                            view.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                                .setTextColor(ColorUtils.getColor(R.color.colorGreen4))
                            view.findViewById<Button>(R.id.tag_lesson_type).text = node.content.lessonTypeName
                        } else {
                            // A hidden tag keeps whatever text and colors it had before.
                            view.findViewById<Button>(R.id.tag_lesson_type).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike binding, this does not clamp to maxValue, and it writes to the bar of the last bound
     * holder only while that holder still shows this item.
     */
    fun setProgress2(progress2: Long) {
        // Each bind re-tags the bar, and a recycled holder bound to another item overwrites both
        // the tag and progressView. The identity check therefore skips writes when the bar now
        // belongs to a different item.
        if (progressView.getTag(R.id.progress) === this) progressView.setProgress(progress2.toInt())
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<TextView>(R.id.text_title).text = node.content.lessonName
        // Overwritten on every bind, so only the most recently bound holder's bar is reachable
        // through this item.
        progressView = holder.itemView.findViewById(R.id.progress)
        // The tag is keyed by R.id.progress and stores this item, which setProgress2 compares
        // against by identity.
        progressView.setTag(R.id.progress, this)
        progressView.maxValue = node.content.duration.toInt()
        // The bar is capped at its max as in toggleActivation, so with duration 300 an offset of
        // 450 draws a full bar.
        progressView.setProgress(
            if (node.offset.toInt() > progressView.maxValue) progressView.maxValue else node.offset.toInt()
        )

        // This uses the position handed in for this bind, while toggleActivation uses the holder's
        // current adapter position.
        if (adapter.isSelected(position)) {
            progressView.setBarColor(
                ColorUtils.getColor(R.color.colorGreen1),
                ColorUtils.getColor(R.color.colorGreen2)
            )
            holder.itemView.findViewById<QMUIFrameLayout>(R.id.layout_item)
                .setBackgroundColor(ColorUtils.getColor(R.color.colorGreen4))
            holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                .setTextColor(ColorUtils.getColor(R.color.colorGreen3))
            holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                ColorStateList.valueOf(
                    ColorUtils.getColor(
                        R.color.colorGreen4
                    )
                )
            )
            // Tag colors for the selected state are already set above, so only the tag's
            // visibility and text depend on the kind of node.
            if (node is LessonListNode) {
                holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<Button>(R.id.tag_lesson_type).text = "返回主课程"
            } else {
                if (node.content.lessonTypeName.isNotBlank()) {
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).text =
                        node.content.lessonTypeName
                } else {
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility =
                        View.GONE
                }
            }

            holder.itemView.findViewById<TextView>(R.id.text_status)
                .setTextColor(ColorUtils.getColor(R.color.colorGreen3))
            holder.itemView.findViewById<TextView>(R.id.text_title)
                .setTextColor(ColorUtils.getColor(R.color.colorGreen5))
            // An offset equal to duration counts as ended, not as still running.
            holder.itemView.findViewById<TextView>(R.id.text_status).text =
                if (node.offset < node.content.duration) "讲课中" else "已结束"
        } else {
            progressView.setBarColor(
                ColorUtils.getColor(R.color.colorGreen1),
                ColorUtils.getColor(R.color.colorGreen4)
            )
            holder.itemView.findViewById<QMUIFrameLayout>(R.id.layout_item)
                .setBackgroundColor(ColorUtils.getColor(R.color.colorGreen5))
            holder.itemView.findViewById<TextView>(R.id.text_status)
                .setTextColor(ColorUtils.getColor(R.color.colorGrey1))
            holder.itemView.findViewById<TextView>(R.id.text_title)
                .setTextColor(ColorUtils.getColor(R.color.colorGrey2))
            holder.itemView.findViewById<TextView>(R.id.text_status).text =
                if (node.offset < node.content.duration) {
                    // For example, offset 0 of duration 300 gives the second label, and offset 10
                    // of duration 300 gives the first.
                    if (node.offset > 0) "已查看" else "未查看"
                } else {
                    "已结束"
                }
            // A LessonListNode gets a resource-colored tag with fixed text, and every other node
            // gets the literal-colored tag showing its type name.
            if (node is LessonListNode) {
                holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility = View.VISIBLE
                holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            R.color.colorGreen4
                        )
                    )
                )
                holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                    .setTextColor(ColorUtils.getColor(R.color.colorGreen5))
                holder.itemView.findViewById<Button>(R.id.tag_lesson_type).text = "返回主课程"
            } else {
                if (node.content.lessonTypeName.isNotBlank()) {
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).setBgData(
                        ColorStateList.valueOf((0xFFCCE4FF).toInt())
                    )
                    holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                        .setTextColor(ColorUtils.getColor(R.color.colorGreen4))
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).text =
                        node.content.lessonTypeName
                } else {
                    holder.itemView.findViewById<Button>(R.id.tag_lesson_type).visibility =
                        View.GONE
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_tip

    /**
     * Equality and hashCode both rely only on node, so two TipItem instances wrapping equal nodes
     * are treated as the same row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TipItem
        return this.node == other.node
    }

    override fun hashCode(): Int {
        return node.hashCode()
    }


}
