package com.dalnelor.data.network

/** When the system property yee.server (e.g. http://127.0.0.1:8080/) is set, it replaces the scheme and host of [url]. */
fun serverUrl(url: String): String {
    val server = System.getProperty("yee.server") ?: return url
    return server.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
}
