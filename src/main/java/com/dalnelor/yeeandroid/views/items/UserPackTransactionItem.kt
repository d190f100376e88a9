package com.dalnelor.yeeandroid.views.items

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.a0
import com.dalnelor.data.network.models.UserLessonPack
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import h.a.a.c

/**
 * Row showing a pack's purchase time and price.
 */
class UserPackTransactionItem(private val userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<c>() {

    override fun getLayoutRes(): Int = R.layout.item_user_lesson_pack_transaction

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): c {
        return object : c(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: c, position: Int, payloads: MutableList<Any>) {
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .b(userLessonPack.packName)
            .setFontSize(16, true)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a("购买时间 ${a0.b(userLessonPack.buyTime)}")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorBody))
            .a()

        // The currency sign is smaller than the amount. The amount is whatever price.toString()
        // yields, with no rounding or grouping applied here.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_price))
            .a("¥")
            .setFontSize(13, true)
            .a(ColorUtils.getColor(R.color.colorAccent))
            .a(userLessonPack.price.toString())
            .setFontSize(26, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .a(ColorUtils.getColor(R.color.colorAccent))
            .a()
    }

    /**
     * Identity rests on the pack alone; hashCode uses the same field, so equal items hash alike.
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
