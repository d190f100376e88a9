/*
 * Separator row inflated from item_separator with nothing to bind; because equality goes by class
 * alone, every separator is the same item to the adapter.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class SeparatorItem : AbstractFlexibleItem<SeparatorHolder>() {
    /**
     * Any two SeparatorItem instances compare equal, and hashCode returns the class hash so equal
     * items share a hash code.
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
        return com.dalnelor.yeeandroid.R.layout.item_separator
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>?
    ): SeparatorHolder {
        return SeparatorHolder(view, adapter as FlexibleAdapter<*>?)
    }

    /**
     * Binding does nothing, since the row's look comes only from its layout.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>,
        holder: SeparatorHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) = Unit
}
