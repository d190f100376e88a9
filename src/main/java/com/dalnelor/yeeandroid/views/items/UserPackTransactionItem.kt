/*
 * Purchase record row for a lesson pack. On each bind it fills two TextViews with styled text: the
 * pack name above its purchase time taken from buyTime, and the price in large bold
 * accent-coloured digits after a smaller currency sign. Equality and hash depend only on the
 * UserLessonPack, so items built from equal packs match.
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

class UserPackTransactionItem(private val userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_user_lesson_pack_transaction

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .appendLine(userLessonPack.packName)
            .setFontSize(16, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorDark))
            .append("购买时间 ${TimeUtils.date2String(userLessonPack.buyTime)}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorBody))
            .create()

        // The currency sign is drawn at half the size of the digits, 13 against 26. The digits are
        // whatever price.toString() returns, with no number formatting, so the type of price
        // decides whether decimals appear.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_price))
            .append("¥")
            .setFontSize(13, true)
            .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
            .append(userLessonPack.price.toString())
            .setFontSize(26, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
            .create()
    }

    /**
     * Comparison ignores which instance is shown and uses only the pack, so the adapter can match
     * a rebuilt item to its existing row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserPackTransactionItem
        return userLessonPack == other.userLessonPack
    }

    override fun hashCode(): Int {
        return userLessonPack.hashCode()
    }
}
