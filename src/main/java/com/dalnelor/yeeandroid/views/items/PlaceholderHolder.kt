/*
 * Holds a placeholder row's view, passing the view and adapter to FlexibleViewHolder without
 * adding fields or behavior.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class PlaceholderHolder(
    view: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>?>?
) :
    FlexibleViewHolder(view, adapter)
