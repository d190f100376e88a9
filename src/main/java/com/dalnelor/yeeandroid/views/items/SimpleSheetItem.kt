package com.dalnelor.yeeandroid.views.items

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Thumbnail of one sheet in the sheet viewer's strip (the item's root is the ImageView); the
 * selected one (the page shown) is drawn opaque, the others dimmed.
 */
class SimpleSheetItem(val uri: Uri) : AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_flexible_answer_sheet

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
        val image = holder.itemView as ImageView
        // Same request as the fragment's preloader, so a preloaded thumbnail comes from the cache.
        val size = ConvertUtils.dp2px(50f)
        GlideHelper.with(image.context).loadUri(uri).override(size, size).centerCrop().into(image)
        image.alpha = if (adapter.isSelected(position)) 1f else 0.5f
    }

    override fun equals(other: Any?): Boolean = other is SimpleSheetItem && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()
}
