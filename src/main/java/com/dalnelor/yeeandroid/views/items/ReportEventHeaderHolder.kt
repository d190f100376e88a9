package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import h.a.a.b

/**
 * Adds nothing to its base; ReportEventHeaderItem sets the title through itemView.
 */
class ReportEventHeaderHolder(view: View, adapter: FlexibleAdapter<*>) :
    b(view, adapter)
