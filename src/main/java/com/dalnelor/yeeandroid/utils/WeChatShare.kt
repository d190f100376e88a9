/*
 * Sends a webpage link to WeChat through the given IWXAPI. The URL, title and description are
 * wrapped in a media message, with the app's avatar drawable as the thumbnail.
 */
package com.dalnelor.yeeandroid.utils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.yeeandroid.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

object WeChatShare {
	fun shareWebpage(
		api: IWXAPI,
		title: String,
		desc: String,
		url: String
	) {
		val wxWebpageObject =
			WXWebpageObject().apply {
				webpageUrl = url
			}
		val msg =
			WXMediaMessage(wxWebpageObject).apply {
				this.title = title
				description = desc
				setThumbImage(ImageUtils.getBitmap(R.drawable.yee_avatar))
			}
		val req = SendMessageToWX.Req().apply {
			// The current time in milliseconds serves as this request's transaction id.
			transaction = TimeUtils.getNowMills()
				.toString()
			message = msg
			// WXSceneSession sends the link to a chat rather than to moments or favorites.
			scene = SendMessageToWX.Req.WXSceneSession
		}
		api.sendReq(req)
	}
}
