package com.dalnelor.yeeandroid.views.items

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The ViewHolder used by [HeaderItem].
 *
 * 
 */
class HeaderItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
    FlexibleViewHolder(
        view,
        adapter
    )
