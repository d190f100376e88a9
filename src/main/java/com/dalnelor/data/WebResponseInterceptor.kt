/*
 * The request rewrite runs as a local function before proceed, and the response the chain returns
 * is then inspected. The path test reads the request attached to that response, so it sees the
 * rewritten URL.
 */
package com.dalnelor.data

import com.google.gson.Gson
import com.dalnelor.data.di.scope.AppScope
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.net.HttpURLConnection

/**
 * 拦截器：
 * 请求带有 Switch-Host / Switch-Scheme 头时，替换请求的 host / scheme。
 *
 * 对路径包含 /yee/api 且 http code 为 200 或 204 的响应统一格式：
 * * 1. Server Response: {"http_status": 200, "data": {}} 原样返回
 * * 2. Server Response: {} 包装为 {"http_status":"<code>","data":{}}
 */
@AppScope
class WebResponseInterceptor(val gson: Gson) : Interceptor {
    companion object {
        const val SwitchHostHeader = "Switch-Host"
        const val SwitchSchemeHeader = "Switch-Scheme"
    }

    @Suppress("ReplaceNegatedIsEmptyWithIsNotEmpty")
    override fun intercept(chain: Interceptor.Chain): Response {
        val switchHost = chain.request().header(SwitchHostHeader)
        // switchHost is read once from the original request. When it is absent, the request goes
        // on unchanged.
        val reqInterceptors: (Request) -> Request = {
            if (switchHost != null) {
                val switchScheme = chain.request().header(SwitchSchemeHeader)
                val url = it.url().newBuilder().apply {
                    host(switchHost)
                    if (switchScheme != null) {
                        scheme(switchScheme)
                    }
                }.build()
                it.newBuilder().url(com.dalnelor.data.network.serverUrl(url.toString())).build() // the setting yee.server applies here too
            } else {
                it
            }
        }

        return chain
            .proceed(reqInterceptors(chain.request()))
            .let { c ->
                val path: String = c.request().url().encodedPath()
                if (!path.contains("/yee/api")) {
                    c
                } else {
                    val httpCode = c.code()
                    if (httpCode == HttpURLConnection.HTTP_OK || httpCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        // Calling string() consumes the body, so the original body cannot be read
                        // again and a new one must be attached below. A null body reads as an
                        // empty string.
                        val sc = c
                            .newBuilder()
                            .build().body()?.string() ?: ""

                        // This is a case-insensitive substring test over the whole body, so the
                        // key appearing anywhere, even inside a data value, leaves the body as it
                        // is.
                        val httpStatusFound = sc.contains("http_status", true)

                        val key = "http_status"
                        // For example, a 200 body of {"id":1} becomes
                        // {"http_status":"200","data":{"id":1}}, and an empty 204 body becomes
                        // {"http_status":"204","data":null}. The status is written as a string.
                        return@let c.newBuilder()
                            .body(if (!httpStatusFound) {
                                // 不存在该字段
                                // 不经过解析，直接组装返回
                                val finalResponse = """{"$key":"$httpCode","data":${if (sc.isBlank()) "null" else sc}}"""
                                ResponseBody.create(MediaType.parse("application/json"), finalResponse)
                            } else {
                                // 存在该字段，原样返回
                                ResponseBody.create(MediaType.parse("application/json"), sc)
                            })
                            .build()
                    }
                    // Status codes other than 200 and 204 keep the original response and body.
                    return@let c
                }
            }
    }
}
