/*
 * Holds the view for SelectUserItem rows; FlexibleViewHolder does all the work, with the view and
 * adapter passed through.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SelectUserItemHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
    FlexibleViewHolder(view, adapter)
