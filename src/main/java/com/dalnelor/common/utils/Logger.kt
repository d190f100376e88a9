package com.dalnelor.common.utils

/**
 * Log calls go to [LoggerProvider.writer]; nothing is logged while it is null.
 */
object Logger {
    interface LogWriter {
        fun debug(tag: String, msg: String, vararg obj: Any?)

        fun error(tag: String, msg: String, vararg obj: Any?)

        fun logThrowable(tag: String, tr: Throwable, format: String, vararg obj: Any?)
    }

    object LoggerProvider {
        var writer: LogWriter? = null
    }
}
