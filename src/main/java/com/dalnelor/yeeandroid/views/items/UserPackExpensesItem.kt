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
 * Row showing one pack's expiry, remaining lessons and last-use time. It implements no section
 * interface, so it carries no header.
 */
class UserPackExpensesItem(private val userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<c>() {

    override fun getLayoutRes(): Int = R.layout.item_user_pack_expenses

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): c {
        return object : c(view, adapter) {}
    }

    /**
     * All three views are rebuilt on every bind, so nothing from a recycled holder survives.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: c, position: Int, payloads: MutableList<Any>) {
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .b(userLessonPack.packName)
            .setFontSize(16, true)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a("有效期至 ${a0.b(userLessonPack.expireAt)}")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorBody))
            .a()

        SpanUtils.with(holder.itemView.findViewById(R.id.text_remain))
            .b("剩余课时")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorBody))
            .a(userLessonPack.remainLessons.toString())
            .setFontSize(18, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a(" 次")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a()

        // The last-use time comes from updateAt, not from any lesson record; label and value share
        // size and colour.
        SpanUtils.with(holder.itemView.findViewById(R.id.text_time))
            .a("上次使用时间：")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorLight))
            .a(a0.b(userLessonPack.updateAt))
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorLight))
            .a()
    }

    /**
     * Only the pack decides equality, matching hashCode below.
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
