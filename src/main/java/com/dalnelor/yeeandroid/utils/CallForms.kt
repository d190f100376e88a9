package com.dalnelor.yeeandroid.utils

import android.widget.ImageView
import com.dalnelor.data.network.models.User

// The extension helpers of OssUrlKt.kt and UserAvatarKt.kt in plain call form, e.g.
// getWebpUrl(ossDownloadUrl(key)) or showImageAvatar(user, imageView, edge).

fun ossDownloadUrl(key: String): String = key.ossDownloadUrl()

fun getWebpUrl(url: String): String = url.getWebpUrl()

fun getResizeWidthUrl(url: String, width: Int): String = url.getResizeWidthUrl(width)

fun getRotateUrl(url: String, rotate: Int?): String = url.getRotateUrl(rotate)

fun getBreaktimeUrl(url: String, edge: Int): String = url.getBreaktimeUrl(edge)

fun showImageAvatar(user: User, imageView: ImageView, edge: Int) = user.showImageAvatar(imageView, edge)
