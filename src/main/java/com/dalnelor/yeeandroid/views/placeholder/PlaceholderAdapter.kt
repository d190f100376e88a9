/*
 * Same status views as StatusAdapter, with nothing overridden or added.
 */
package com.dalnelor.yeeandroid.views.placeholder

import com.dalnelor.yeeandroid.views.status.StatusAdapter

class PlaceholderAdapter : StatusAdapter()
