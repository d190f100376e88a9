/*
 * Shows one media-store image as a selectable grid tile with a badge, loading the image from uri
 * through Glide. The adapter's selection state drives two paths. bindViewHolder restores the
 * selected look and badge whenever a view is bound. The custom holder's toggleActivation updates
 * them right away when the user toggles the tile. In Avatar mode the badge is a check icon; in
 * other modes it is a number.
 */
package com.dalnelor.yeeandroid.views.items

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.photos.PhotosFragment
import com.dalnelor.yeeandroid.utils.mediastore.MediaImage
import com.dalnelor.yeeandroid.views.bgabadge.BGABadgeTextView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * position is this photo's index in the adapter. selectedPositions lists the selected positions in
 * the order they were picked, and that order sets the number on each badge.
 */
class PhotoItem(
    val photo: MediaImage,
    val uri: Uri,
    private val position: Int,
    private var selectedPositions: List<Int>,
    val mode: PhotosFragment.Mode
) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {
            override fun toggleActivation() {
                super.toggleActivation()
                // This is read after super.toggleActivation, so it reflects the state after the
                // toggle.
                val selected = adapter.isSelected(flexibleAdapterPosition)
                itemView.findViewById<QMUIRadiusImageView>(R.id.img_sheet).isSelected = selected
                if (selected) {
                    // In avatar mode the badge shows a check icon instead of the selection count
                    if (mode == PhotosFragment.Mode.Avatar) {
                        val bga = itemView.findViewById<BGABadgeTextView>(R.id.text_bga)
                        val imageView = itemView.findViewById<ImageView>(R.id.img_sheet)
                        val bitmap =
                            BitmapFactory.decodeResource(
                                imageView.context.resources, R.drawable.ic_avatar_check
                            )
                        bga.showDrawableBadge(bitmap)
                    } else {
                        // The count is the number of selected items after this toggle, so a newly
                        // picked photo shows its pick number; for example, the third pick shows 3.
                        itemView.findViewById<BGABadgeTextView>(R.id.text_bga)
                            .showTextBadge(adapter.selectedItemCount.toString())
                    }
                } else {
                    itemView.findViewById<BGABadgeTextView>(R.id.text_bga)
                        .hiddenBadge()
                }
            }
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        GlideHelper.with(holder.itemView.context)
            .load(uri)
            .centerCrop()
            .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_sheet))
        // Selection is read again on each bind because a recycled view still carries the previous
        // tile's selected look and badge.
        val selected = adapter.isSelected(position)
        holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_sheet).isSelected = selected
        if (selected && mode == PhotosFragment.Mode.Avatar) {
            holder.itemView.findViewById<BGABadgeTextView>(R.id.text_bga).showDrawableBadge(
                BitmapFactory.decodeResource(holder.itemView.resources, R.drawable.ic_avatar_check)
            )
        } else if (selected) {
            // The badge shows the one-based pick order. With selectedPositions [4, 9, 2] and
            // position 9, indexOf gives 1 and the badge reads 2. If a position is not in the list,
            // no number badge is shown.
            selectedPositions.indexOf(position).let {
                if (it >= 0) {
                    holder.itemView.findViewById<BGABadgeTextView>(R.id.text_bga)
                        .showTextBadge((it + 1).toString())
                }
            }
        } else {
            holder.itemView.findViewById<BGABadgeTextView>(R.id.text_bga).hiddenBadge()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_photo
    }

    /**
     * Identity is the uri plus position. photo, selectedPositions and mode are not compared, and
     * hashCode combines the same two fields as 31 * uri hash + position.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhotoItem

        if (uri != other.uri) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + position
        return result
    }
}
