/*
 * Expandable view holder for a lesson header row, adding nothing to ExpandableViewHolder.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.ExpandableViewHolder

class ReportEventHeaderHolder(view: View, adapter: FlexibleAdapter<*>) :
    ExpandableViewHolder(view, adapter)
