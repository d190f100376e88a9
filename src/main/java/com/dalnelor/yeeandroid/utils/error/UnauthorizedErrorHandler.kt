package com.dalnelor.yeeandroid.utils.error

import com.dortalin.rxrequester.a

class UnauthorizedErrorHandler : com.dortalin.rxrequester.d.f.a.a() {
    /**
     * Only HTTP 401 responses are handled here.
     */
    override fun a(): List<Int> {
        return listOf(401)
    }

    override fun a(throwable: Throwable, presentable: a, code: Int, errorBody: String) {
        // The error body is not read; every 401 leads to the login flow.
        presentable.a(NavigationPresenter.ERROR_AUTHORIZATION_FAILED)
    }
}
