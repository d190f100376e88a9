/*
 * Plain view holder for one batch tweak row, adding nothing to its FlexibleViewHolder base.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class BatchTweakV2Holder(
    view: View?,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(view, adapter)
