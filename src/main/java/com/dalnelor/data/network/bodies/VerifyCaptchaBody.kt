/*
 * Gson body pairing a required phone with a required captcha under matching JSON keys.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class VerifyCaptchaBody(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("captcha")
    val captcha: String,

)
