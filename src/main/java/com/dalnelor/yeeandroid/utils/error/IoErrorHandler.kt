package com.dalnelor.yeeandroid.utils.error

import com.dortalin.rxrequester.a
import java.io.IOException

class IoErrorHandler : com.dortalin.rxrequester.d.f.c.a<IOException>() {
    override fun a(throwable: Throwable, presentable: a) {
        // Every I/O failure is reported to the presenter as a missing-network error.
        presentable.a(NavigationPresenter.ERROR_NO_INTERNET)
    }

    /**
     * IOException is listed as the exception type this handler takes.
     */
    override fun a(): List<Class<out IOException>> {
        return listOf(IOException::class.java)
    }
}
