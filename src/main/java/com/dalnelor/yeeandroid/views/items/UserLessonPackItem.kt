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
import eu.davidea.flexibleadapter.items.ISectionable
import h.a.a.c

/**
 * Row for one lesson pack inside a section. The header is a var because the adapter may move the
 * item under another header through setHeader.
 */
class UserLessonPackItem(private var itemHeaderItem: HeaderItem,
                         private var userLessonPack: UserLessonPack) :
    AbstractFlexibleItem<c>(), ISectionable<c, HeaderItem> {

    override fun setHeader(header: HeaderItem) {
        itemHeaderItem = header
    }

    override fun getHeader(): HeaderItem {
        return itemHeaderItem
    }

    override fun getLayoutRes(): Int = R.layout.item_lesson_pack_purchased

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): c {
        return object : c(view, adapter) {}
    }

    /**
     * Each span chain rebuilds its view's text from scratch, so a recycled holder shows only this
     * pack.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: c, position: Int, payloads: MutableList<Any>) {
        SpanUtils.with(holder.itemView.findViewById(R.id.text_lesson_pack))
            .b(userLessonPack.packName)
            .setFontSize(16, true)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a("有效期至\n${a0.b(userLessonPack.expireAt)}")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorBody))
            .a()

        SpanUtils.with(holder.itemView.findViewById(R.id.text_uesd))
            .b("已上课时")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorBody))
            .a((userLessonPack.totalLessons - userLessonPack.remainLessons).toString())
            .setFontSize(18, true)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .a(ColorUtils.getColor(R.color.colorDark))
            .a(" 次")
            .setFontSize(12, true)
            .a(ColorUtils.getColor(R.color.colorDark))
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
    }

    /**
     * Equality and hash use only the pack, so items with equal packs count as the same item
     * whatever header they sit under.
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
