/*
 * Empty placeholder row inflated from item_placeholder with nothing to bind; every instance equals
 * every other, and it passes any boolean filter.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

class PlaceholderItem : AbstractFlexibleItem<PlaceholderHolder>(), IFilterable<Boolean> {
    /**
     * All PlaceholderItem instances compare equal and share the class hash code, so the adapter
     * sees any two of them as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
    override fun getLayoutRes(): Int {
        return com.dalnelor.yeeandroid.R.layout.item_placeholder
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>
    ): PlaceholderHolder {
        return PlaceholderHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>,
        holder: PlaceholderHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) = Unit

    /**
     * Returning true for either constraint keeps the placeholder in the list whatever the filter
     * asks.
     */
    override fun filter(constraint: Boolean): Boolean {
        return true
    }
}
