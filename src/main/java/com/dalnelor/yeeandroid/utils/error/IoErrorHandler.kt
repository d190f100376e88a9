/*
 * Maps IOException failures from requests to the NavigationPresenter no-internet error code, which
 * the given Presentable receives through showError.
 */
package com.dalnelor.yeeandroid.utils.error

import com.dortalin.rxrequester.Presentable
import java.io.IOException

class IoErrorHandler : com.dortalin.rxrequester.request.handler.plugin.ThrowableHandler<IOException>() {
    override fun handle(throwable: Throwable, presentable: Presentable) {
        presentable.showError(NavigationPresenter.ERROR_NO_INTERNET)
    }

    override fun supportedErrors(): List<Class<out IOException>> {
        return listOf(IOException::class.java)
    }
}
