/*
 * Gson model of playback authorization for one video: the play_auth credential plus duration,
 * cover, title, status and video id.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class PlayAuth(
        @SerializedName("duration") val duration: Double,
        @SerializedName("cover_url") val coverUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("play_auth") val playAuth: String,
        @SerializedName("status") val status: String,
        @SerializedName("video_id") val videoId: String
)
