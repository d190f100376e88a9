/*
 * Grid cell showing a thumbnail of one sheet image, grouped under a MySheetHeaderItem section. On
 * bind it turns the uri into a request URL sized for an 80dp-wide cell, asks for the webp form of
 * it, and loads the result through GlideHelper with centerCrop into a rounded image view. Equality
 * and hash depend only on uri, so cells with the same image but different headers or submitted
 * dates count as equal.
 */
package com.dalnelor.yeeandroid.views.items

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

class MySheetItem(itemHeaderItem: MySheetHeaderItem,
                  val uri: Uri,
                  val submitted: Date) :
    AbstractFlexibleItem<FlexibleViewHolder>(), ISectionable<FlexibleViewHolder, MySheetHeaderItem> {

    /**
     * The section this cell belongs to; the setter is private, so outside code can change it only
     * through setHeader, which the adapter uses when it regroups items.
     */
    var itemHeaderItem: MySheetHeaderItem = itemHeaderItem
        private set

    override fun setHeader(header: MySheetHeaderItem) {
        itemHeaderItem = header
    }

    override fun getHeader(): MySheetHeaderItem {
        return itemHeaderItem
    }

    override fun getLayoutRes(): Int = R.layout.item_sheets

    /**
     * One column per cell, while the header takes spanCount, so several cells share a row beneath
     * each full-width header.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 1
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // The resize is applied first and the webp conversion wraps its result; dp2px turns 80dp
        // into pixels for the screen density, for example 240 pixels at density 3.0.
        GlideHelper.with(holder.itemView.context)
            .load(
                getWebpUrl(
                    getResizeWidthUrl(
                        uri.toString(),
                        ConvertUtils.dp2px(80f)
                    )
                )
            )
            .centerCrop()
            .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_sheet))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MySheetItem
        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }
}
