/*
 * Shows a user's avatar in an ImageView. A stored avatar is loaded through Glide as a
 * width-resized WebP URL. Without one, a round text icon of the nickname's first character is
 * drawn and cached per user name and size.
 */
package com.dalnelor.yeeandroid.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dalnelor.common.widget.textdrawable.ColorGenerator
import com.dalnelor.common.ui.icon.TextIcon
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.GlideHelper

fun User.getTextDrawable(
	edge: Int
): TextIcon {
	// A null or blank nickname falls back to the fixed character; otherwise only the first
	// character is shown.
	val nn = this.nickname?.takeIf {
		it.isNotBlank()
	}?.substring(0, 1)
		?: "学"
	val builder =
		TextIcon.builder().beginConfig()
			.width(edge)
			.height(edge)
			.textColor(Color.WHITE)
			.fontSize((edge * 0.6).toInt())
			.withBorder(ConvertUtils.dp2px(2f))
			.endConfig()
	return builder.round()
		.build(
			nn,
			ColorGenerator.MATERIAL.getColor(this.name)
		)
}

fun User.showImageAvatar(imageView: ImageView, edge: Int) {
	if (this.avatar != null) {
		GlideHelper.with(imageView.context)
			.load(
				this.avatar!!.ossDownloadUrl()
					.getResizeWidthUrl(edge)
					.getWebpUrl()
			)
			.dontAnimate()
			.into(imageView)
	} else {
		// The key combines name and edge, for example "u1_48", so each size gets its own icon;
		// users who share a name share the icon.
		val key = this.name + "_" + edge
		val cachedDrawable: Drawable? = CacheDoubleUtils.getInstance()
			.getDrawable(key)
		if (cachedDrawable != null) {
			imageView.setImageDrawable(cachedDrawable)
		} else {
			val drawable = this.getTextDrawable(edge)
			CacheDoubleUtils.getInstance()
				.put(key, drawable)
			imageView.setImageDrawable(drawable)
		}
	}
}
