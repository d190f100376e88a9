/*
 * Gson wrapper for one red packet id, read from the red_packet_id key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class RedPacketId (
        @SerializedName("red_packet_id")
        val redPacketId: String
)
