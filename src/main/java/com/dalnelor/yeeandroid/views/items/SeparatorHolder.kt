package com.dalnelor.yeeandroid.views.items

import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import h.a.a.c

/**
 * Adds nothing to its base; SeparatorItem binds no data into it.
 */
class SeparatorHolder(view: View?, adapter: FlexibleAdapter<*>?) :
    c(view, adapter)
