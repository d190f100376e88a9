package com.dalnelor.yeeandroid.views.config

import com.dalnelor.yeeandroid.views.status.StatusAdapter

/** The application-wide default status views (Gloading.initDefault). */
class ViewLibraryConfig : StatusAdapter()
