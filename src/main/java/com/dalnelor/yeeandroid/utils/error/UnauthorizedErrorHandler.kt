/*
 * Maps HTTP 401 responses to the authorization-failed error code, passed to the Presentable's
 * showError; the error body is not read.
 */
package com.dalnelor.yeeandroid.utils.error

import com.dortalin.rxrequester.Presentable

class UnauthorizedErrorHandler : com.dortalin.rxrequester.request.handler.adapter.HttpExceptionHandler() {
    override fun supportedErrors(): List<Int> {
        return listOf(401)
    }

    override fun handle(throwable: Throwable, presentable: Presentable, code: Int, errorBody: String) {
        presentable.showError(NavigationPresenter.ERROR_AUTHORIZATION_FAILED)
    }
}
