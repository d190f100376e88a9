/*
 * Holds the optional SendMessageBanInfo read from the JSON ban key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class SendMessageBan(@SerializedName("ban")val ban: SendMessageBanInfo? = null) {
}
