/*
 * Sends one error to the first taker: the inline lambda, then, for HTTP errors, a status-code
 * handler or the parsed server message, then the first throwable handler that matches by class,
 * and otherwise presentable.onHandleErrorFailed.
 */
package com.dortalin.rxrequester.request

import com.dortalin.rxrequester.Presentable
import com.dortalin.rxrequester.RxRequester
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException

/**
 * Passes a request's error to the first global handler that supports it.
 */
class ErrorHandler(
    private val presentable: Presentable,
    private val serverErrorContract: Class<*>?,
    private val inlineHandling: ((Throwable) -> Boolean)?
) {
    fun handle(throwable: Throwable) {
        if (inlineHandling?.invoke(throwable) == true) return
        if (throwable is HttpException) {
            val code = throwable.code()
            // Read once into a string; a missing body gives "", which Gson turns into null below,
            // so it falls through.
            val errorBody = throwable.response()?.errorBody()?.string() ?: ""
            val handler = RxRequester.httpHandlers.firstOrNull { code in it.supportedErrors() }
            if (handler != null) return handler.handle(throwable, presentable, code, errorBody)
            if (serverErrorContract != null) {
                val error = try {
                    // The as? cast gives null when the contract class does not implement
                    // ServerErrorContract, and malformed JSON is caught, so both cases fall
                    // through to the throwable handlers.
                    Gson().fromJson(errorBody, serverErrorContract) as? ServerErrorContract
                } catch (e: JsonParseException) {
                    null
                }
                if (error != null) return presentable.showError(error.errorMessage())
            }
        }
        val handler = RxRequester.throwableHandlers.firstOrNull { h ->
            h.supportedErrors().any { it.isInstance(throwable) }
        }
        if (handler != null) handler.handle(throwable, presentable) else presentable.onHandleErrorFailed(throwable)
    }
}
