/*
 * Adds nothing; every status view comes straight from StatusAdapter.
 */
package com.dalnelor.yeeandroid.views.loading

import com.dalnelor.yeeandroid.views.status.StatusAdapter

class LoadingStatusAdapter : StatusAdapter()
