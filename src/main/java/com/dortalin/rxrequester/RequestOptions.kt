/*
 * Holds per-request settings: an optional inline error handler, a loading flag and optional
 * schedulers. The builder fills these on one instance, and defaults() returns that instance
 * untouched.
 */
package com.dortalin.rxrequester

import io.reactivex.Scheduler

data class RequestOptions(
        var inlineHandling: ((throwable: Throwable) -> Boolean)? = null,
        var showLoading: Boolean = true,
        var subscribeOnScheduler: Scheduler? = null,
        var observeOnScheduler: Scheduler? = null
) {
    companion object RequestOptionsCompanion {
        fun defaults(): RequestOptions {
            return RequestOptionsBuilder().build()
        }
    }

    class RequestOptionsBuilder {
        private val options: RequestOptions = RequestOptions()

        fun withInlineHandling(l: ((Throwable) -> Boolean)?): RequestOptionsBuilder {
            options.inlineHandling = l
            return this
        }

        fun withShowLoading(show: Boolean): RequestOptionsBuilder {
            options.showLoading = show
            return this
        }

        /**
         * Returns the builder's own mutable instance, so later builder calls still change it.
         */
        fun build() = options
    }
}
