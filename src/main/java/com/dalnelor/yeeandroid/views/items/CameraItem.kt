/*
 * A fixed tile that holds no data and calls back the Listener given at construction when its image
 * is tapped. FlexibleAdapter inflates item_camera, wraps it in a plain holder, and bindViewHolder
 * then attaches the click handler.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalnelor.yeeandroid.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CameraItem(val listener: Listener) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The handler is set again on every bind and replaces the old one, so a recycled view
        // always calls this item's listener.
        holder.itemView.findViewById<ImageView>(R.id.img_camera).setOnClickListener { listener.onCameraClick() }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_camera
    }

    interface Listener {
        fun onCameraClick()
    }

    /**
     * Any two CameraItem instances compare equal because there is no state to compare. hashCode
     * uses the class hash to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false


        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
