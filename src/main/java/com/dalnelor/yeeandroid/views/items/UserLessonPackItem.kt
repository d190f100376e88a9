/*
 * Shows a purchased lesson pack as a row inside a HeaderItem section. Each bind builds three
 * styled texts with SpanUtils: the pack name over its expiry date, the number of lessons used, and
 * the number remaining. The adapter keeps the section link through setHeader and getHeader.
 * Equality and hash use only the UserLessonPack, so the header does not affect whether two items
 * match.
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
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

class UserLessonPackItem(private var itemHeaderItem: HeaderItem,
                         private var userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<FlexibleViewHolder>(), ISectionable<FlexibleViewHolder, HeaderItem> {

    /**
     * The adapter calls this when it moves the item into a section, replacing the header given to
     * the constructor.
     */
    override fun setHeader(header: HeaderItem) {
        itemHeaderItem = header
    }

    override fun getHeader(): HeaderItem {
        return itemHeaderItem
    }

    override fun getLayoutRes(): Int = R.layout.item_lesson_pack_purchased

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // In SpanUtils each setFontSize or setForegroundColor call styles the segment appended
        // just before it, and create() writes the built text into the TextView. The `true`
        // argument means the size is in dp, not pixels.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .appendLine(userLessonPack.packName)
            .setFontSize(16, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .append("有效期至\n${TimeUtils.date2String(userLessonPack.expireAt)}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorBody))
            .create()

        // Used and remaining counts share one layout: a small grey label line, then a large bold
        // number followed by a small unit.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_uesd))
            .appendLine("已上课时")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorBody))
            .append((userLessonPack.totalLessons - userLessonPack.remainLessons).toString())
            .setFontSize(18, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .append(" 次")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .create()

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
    }

    /**
     * Only the pack is compared, so two items for the same pack under different headers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserLessonPackItem
        return userLessonPack == other.userLessonPack
    }

    override fun hashCode(): Int {
        return userLessonPack.hashCode()
    }
}
