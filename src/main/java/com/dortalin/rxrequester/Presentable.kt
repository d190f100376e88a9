package com.dortalin.rxrequester

/**
 * The UI side of a request: loading state and errors the global handlers report.
 */
interface Presentable {
    fun showError(error: String)

    fun showError(error: Int)

    fun showLoading()

    fun hideLoading()

    /** Called with an error that no handler took. */
    fun onHandleErrorFailed(throwable: Throwable)
}
