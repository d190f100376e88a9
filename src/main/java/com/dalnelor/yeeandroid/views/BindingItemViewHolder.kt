/*
 * Base holder for list items that adds a binding of type VB to an ItemViewHolder.
 */
package com.dalnelor.yeeandroid.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import ui.binding.Binding
import ui.list.holder.ItemViewHolder

abstract class BindingItemViewHolder<VB: Binding>(
    view: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
) : ItemViewHolder(view,adapter) {

    /**
     * Created by inflateBinding on first access, then kept for the holder's life.
     */
    val binding: VB by lazy { inflateBinding() }

    abstract fun inflateBinding() : VB

}
