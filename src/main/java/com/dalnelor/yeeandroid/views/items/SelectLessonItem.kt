/*
 * Renders one selectable lesson row with its name, a duration in minutes and a check mark that
 * follows the adapter's selection. bindViewHolder draws the mark from the selection at bind time,
 * and the custom holder's toggleActivation redraws it when selection changes; both read
 * adapter.isSelected for the row's position.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SelectLessonItem(
    val lesson: LessonlistsItem
) : AbstractFlexibleItem<FlexibleViewHolder>() {
    init {
        // Marks the item as selectable so the adapter lets it take part in selection.
        isSelectable = true
    }

    override fun getLayoutRes(): Int = R.layout.list_item_select_lesson

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object: FlexibleViewHolder(view, adapter) {
            /**
             * After super.toggleActivation(), re-reads the adapter's selection for this position and sets the check mark to match.
             */
            override fun toggleActivation() {
                super.toggleActivation()
                val isSelected = adapter.isSelected(flexibleAdapterPosition)
                val img = view.findViewById<ImageView>(R.id.img_checked)
                img.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.let {view ->
            view.findViewById<TextView>(R.id.text_lesson_name).text = lesson.lesson.name
            // effectiveDuration is divided by 60 and truncated toward zero, so 150 gives 2 and 59
            // gives 0; the Chinese label reads as a duration in minutes.
            view.findViewById<TextView>(R.id.text_lesson_len).text =
                "时长：${(lesson.lesson.effectiveDuration / 60.0f).toInt()}分钟"
            if (adapter.isSelected(i)) {
                view.findViewById<ImageView>(R.id.img_checked).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.img_checked).visibility = View.GONE
            }
        }
    }

    /**
     * Items are equal when their lessons are equal, and hashCode uses the lesson alone, keeping
     * the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectLessonItem

        if (lesson != other.lesson) return false

        return true
    }

    override fun hashCode(): Int {
        return lesson.hashCode()
    }
}
