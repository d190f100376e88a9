/*
 * Builds image URLs. ossDownloadUrl prefixes an object key with a storage host and passes the
 * result through serverUrl, and the other helpers append image-processing steps to that URL.
 */
package com.dalnelor.yeeandroid.utils

fun String.ossDownloadUrl(): String = com.dalnelor.data.network.serverUrl("https://ali-oss.example/$this")

/**
 * Each helper appends one image operation and adds "?x-oss-process=image" only once, so calls
 * chain: "a.jpg".getResizeWidthUrl(100).getWebpUrl() gives
 * "a.jpg?x-oss-process=image/resize,w_100/format,webp".
 */
fun String.getBreaktimeUrl(edge: Int): String {
	val oss =
		if (this.contains("?x-oss-process=image", true)) this
		else "$this?x-oss-process=image"
	// For example, edge 200 appends "/resize,m_fill,s_200".
	return "$oss/resize,m_fill,s_${edge}"
}

fun String.getRotateUrl(rotate: Int?): String {
	// A null rotation returns the URL unchanged, without adding the process marker.
	val rot = rotate ?: return this
	val oss =
		if (this.contains("?x-oss-process=image", true)) this
		else "$this?x-oss-process=image"
	return "$oss/rotate,$rot"
}

fun String.getWebpUrl(): String {
	val oss =
		if (this.contains("?x-oss-process=image", true)) this
		else "$this?x-oss-process=image"
	return "$oss/format,webp"
}

fun String.getResizeWidthUrl(width: Int): String {
	val oss =
		if (this.contains("?x-oss-process=image", true)) this
		else "$this?x-oss-process=image"
	return "$oss/resize,w_${width}"
}
