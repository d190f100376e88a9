/*
 * A view holder that adds nothing to FlexibleViewHolder; ReportAfterLessonTabItem creates it to
 * hold the filter tab row.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import androidx.recyclerview.widget.RecyclerView

class ReportAfterLessonTabHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>)
    : FlexibleViewHolder(view, adapter) {
}
