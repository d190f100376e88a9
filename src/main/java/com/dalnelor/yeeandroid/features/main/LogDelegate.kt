/*
 * Adapts Logger.LogWriter to the xlog Log class: each call passes its tag, message and vararg
 * arguments straight through, spreading the array with * so they reach Log's own varargs.
 */
package com.dalnelor.yeeandroid.features.main

import com.dalnelor.common.utils.Logger
import com.tencent.mars.xlog.Log

class LogDelegate internal constructor() : Logger.LogWriter {
    override fun debug(tag: String, msg: String, vararg obj: Any?) {
        Log.d(tag, msg, *obj)
    }

    override fun logThrowable(tag: String, tr: Throwable, format: String, vararg obj: Any?) {
        Log.printErrStackTrace(tag, tr, format, *obj)
    }

    override fun error(tag: String, msg: String, vararg obj: Any?) {
        Log.e(tag, msg, *obj)
    }
}
