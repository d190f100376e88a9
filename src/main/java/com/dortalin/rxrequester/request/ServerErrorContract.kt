package com.dortalin.rxrequester.request

/**
 * The shape of the server's error body; an HTTP error no handler takes is parsed into it.
 */
interface ServerErrorContract {
    fun errorMessage(): String
}
