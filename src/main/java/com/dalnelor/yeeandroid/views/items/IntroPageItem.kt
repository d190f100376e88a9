/*
 * Shows one intro page image, identified by a source string, in a FlexibleAdapter list. On bind it
 * turns the source into a download URL with the OSS, resize-width and WebP helpers, then loads it
 * through GlideHelper into img_page, sized to the screen. Items with the same source are equal and
 * hash alike.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlin.math.max
import kotlin.math.min

class IntroPageItem(private val source: String) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_intro_page
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return IntroPageItemHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The larger screen side is used as width and the smaller as height, so the size is
        // landscape whatever the rotation; e.g. a 1080x2340 screen gives width 2340 and height
        // 1080.
        val screenWidth =
            max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val screenHeight =
            min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val url = getWebpUrl(source.ossDownloadUrl().getResizeWidthUrl(screenWidth))
        // override with fitCenter makes Glide decode no larger than the screen box and scale the
        // image to fit inside it, keeping its aspect ratio.
        GlideHelper.with(holder.itemView.context)
            .load(url)
            .override(screenWidth, screenHeight)
            .fitCenter()
            .into(holder.itemView.findViewById<ImageView>(R.id.img_page))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        val item = other as IntroPageItem

        return this.source == item.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

}
