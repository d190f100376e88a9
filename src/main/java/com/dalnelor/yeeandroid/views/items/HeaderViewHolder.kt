/*
 * Header view holder that adds nothing to FlexibleViewHolder and passes its itemView and
 * flexibleAdapter arguments to it.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HeaderViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>,
    itemView: View,
    flexibleAdapter: FlexibleAdapter<*>
) :
    FlexibleViewHolder(itemView, flexibleAdapter) {

}
