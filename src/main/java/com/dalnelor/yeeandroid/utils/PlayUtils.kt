/*
 * Converts a PlayAuth into the player's VidAuth source by copying the video id, auth string and
 * title, and formats byte counts as text. The PlayUtils object at the end only forwards to these
 * top-level functions.
 */
package com.dalnelor.yeeandroid.utils

import com.aliyun.player.source.VidAuth
import com.dalnelor.data.network.models.PlayAuth
import java.util.Locale

fun PlayAuth.toVidAuth(): VidAuth {
	return VidAuth().apply {
		setVid(this@toVidAuth.videoId)
		setPlayAuth(this@toVidAuth.playAuth)
		setTitle(this@toVidAuth.title)
	}
}

fun formatFileSize(fileSize: Long): String {
	// A negative size returns this message text instead of a size.
	val problem = "shouldn't be less than zero!"
	if (fileSize < 0) {
		return problem
	}
	// Units step by 1024 and every branch keeps three decimals. In an English locale, 500 gives
	// "500.000B" and 1536 gives "1.500KB"; other locales may use a different decimal separator.
	return when {
		fileSize < 1024L -> {
			String.format(
				Locale.getDefault(),
				"%.3fB",
				fileSize.toDouble()
			)
		}
		fileSize < (1 shl 20) -> {
			String.format(
				Locale.getDefault(),
				"%.3fKB",
				fileSize.toDouble() / 1024L
			)
		}
		fileSize < (1 shl 30) -> {
			String.format(
				Locale.getDefault(),
				"%.3fMB",
				fileSize.toDouble() / (1 shl 20)
			)
		}
		else -> {
			String.format(
				Locale.getDefault(),
				"%.3fGB",
				fileSize.toDouble() / (1 shl 30)
			)
		}
	}
}

/** The same helpers under the object name that Java-style callers use. */
object PlayUtils {
	fun toVidAuth(playAuth: PlayAuth) = playAuth.toVidAuth()

	fun formatFileSize(fileSize: Long) = com.dalnelor.yeeandroid.utils.formatFileSize(fileSize)
}
