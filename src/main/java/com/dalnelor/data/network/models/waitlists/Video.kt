/*
 * Gson model pairing the video_id key with its duration as a Float.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName

data class Video(

	@field:SerializedName("duration")
	val duration: Float,

	@field:SerializedName("video_id")
	val videoId: String
)
