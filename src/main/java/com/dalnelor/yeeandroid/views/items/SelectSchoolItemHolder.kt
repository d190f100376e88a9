/*
 * Wraps each SelectSchoolItem row view; it passes the view and adapter straight to
 * FlexibleViewHolder and adds no behavior of its own.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SelectSchoolItemHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
    FlexibleViewHolder(view, adapter)
