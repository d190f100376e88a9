package com.dalnelor.yeeandroid.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.g_2
import com.blankj.utilcode.util.j_2
import com.dalnelor.common.widget.textdrawable.ColorGenerator
import com.dalnelor.common.widget.textdrawable.TextDrawable
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.GlideApp

fun User.getTextDrawable(
	edge: Int
): TextDrawable {
	// Uses the first character of a non-blank nickname, otherwise "学".
	val nn = this.nickname?.takeIf {
		it.isNotBlank()
	}?.substring(0, 1)
		?: "学"
	val builder =
		TextDrawable.builder().beginConfig()
			.width(edge)
			.height(edge)
			.textColor(Color.WHITE)
			.fontSize((edge * 0.6).toInt())
			.borderThickness(j_2.a(2f))
			.endConfig()
	return builder.round()
		.buildRound(
			nn,
			ColorGenerator.MATERIAL.getColor(this.name)
		)
}

fun User.showImageAvatar(imageView: ImageView, edge: Int) {
	if (this.avatar != null) {
		GlideApp.with(imageView.context)
			.load(
				this.avatar!!.AliOssDownloadUrl()
					.getResizeWidthUrl(edge)
					.getWEBPUrl()
			)
			.dontAnimate()
			.into(imageView)
	} else {
		// The key includes edge, so drawables of different sizes for one user never share an
		// entry.
		val key = this.name + "_" + edge
		val cachedDrawable: Drawable? = g_2.b()
			.a(key)
		if (cachedDrawable != null) {
			imageView.setImageDrawable(cachedDrawable)
		} else {
			val drawable = this.getTextDrawable(edge)
			g_2.b()
				.b(key, drawable)
			imageView.setImageDrawable(drawable)
		}
	}
}
