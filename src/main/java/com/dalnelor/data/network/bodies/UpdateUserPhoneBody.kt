/*
 * Gson body pairing a required user_id with an optional captcha and phone, both defaulting to
 * null.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class UpdateUserPhoneBody(
    @SerializedName("user_id")
    val userId: String,

    @SerializedName("captcha")
    val captcha: String? = null,
    @SerializedName("phone")
    val phone: String? = null
)
