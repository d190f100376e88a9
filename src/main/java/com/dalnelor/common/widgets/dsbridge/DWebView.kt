package com.dalnelor.common.widgets.dsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * A WebView whose pages call into Kotlin objects by name: the page calls
 * `_dsbridge.call("namespace.method", "{\"data\": ...}")` and gets back `{"code": 0, "data": ...}`.
 * Only methods annotated with [JavascriptInterface] that take one argument can be called.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class DWebView(context: Context) : WebView(context) {
    private val objects = HashMap<String, Any>()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "_dsbridge")
    }

    fun addJavascriptObject(obj: Any, namespace: String?) {
        objects[namespace ?: ""] = obj
    }

    inner class Bridge {
        @JavascriptInterface
        fun call(name: String, args: String?): String {
            val dot = name.lastIndexOf('.')
            val target = objects[if (dot < 0) "" else name.substring(0, dot)]
            val method = target?.javaClass?.methods?.firstOrNull {
                it.name == name.substring(dot + 1) && it.parameterTypes.size == 1 &&
                    it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: return JSONObject().put("code", -1).put("data", "method not found: $name").toString()
            val data = args?.let { JSONObject(it).opt("data") }
            return JSONObject().put("code", 0).put("data", method.invoke(target, data) ?: "").toString()
        }
    }
}
