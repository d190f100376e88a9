/*
 * Plain view holder for a separator row, adding nothing to FlexibleViewHolder.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class SeparatorHolder(view: View?, adapter: FlexibleAdapter<*>?) :
    FlexibleViewHolder(view, adapter)
