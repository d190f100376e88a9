package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import h.a.a.c

/**
 * Adds nothing to its base; BatchTweakV2Item finds its text views through itemView.
 */
class BatchTweakV2Holder(
    view: View?,
    adapter: FlexibleAdapter<*>?
) : c(view, adapter)
