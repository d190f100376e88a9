/*
 * Row in a list of lesson pack usage, not grouped under any header. On each bind it fills three
 * TextViews with styled text: the pack name above a line holding the expiry date, the lessons
 * remaining, and the time of last use taken from updateAt. Equality and hash depend only on the
 * UserLessonPack, so items built from equal packs are treated as the same row.
 */
package com.dalnelor.yeeandroid.views.items

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class UserPackExpensesItem(private val userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_user_pack_expenses

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // The expiry date follows its label after a space, not a line break, so both fit on the
        // single line under the name; UserLessonPackItem puts the date on its own line instead.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .appendLine(userLessonPack.packName)
            .setFontSize(16, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .append("有效期至 ${TimeUtils.date2String(userLessonPack.expireAt)}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorBody))
            .create()

        // Same three-part style as the remaining-lessons block in UserLessonPackItem: a small grey
        // label line, a large bold count, then a small unit.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_remain))
            .appendLine("剩余课时")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorBody))
            .append(userLessonPack.remainLessons.toString())
            .setFontSize(18, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .append(" 次")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .create()

        // Both segments share the same size and colour; they are appended separately so the date
        // from updateAt can be formatted on its own with date2String's default pattern.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_time))
            .append("上次使用时间：")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorLight))
            .append(TimeUtils.date2String(userLessonPack.updateAt))
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorLight))
            .create()
    }

    /**
     * Only the wrapped pack is compared, so a new pack object with equal contents counts as the
     * same row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserPackExpensesItem
        return userLessonPack == other.userLessonPack
    }

    override fun hashCode(): Int {
        return userLessonPack.hashCode()
    }
}
