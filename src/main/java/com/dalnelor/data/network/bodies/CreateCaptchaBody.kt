/*
 * Gson body with a required phone; user_id defaults to null, so default Gson omits it unless set.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateCaptchaBody(
    @SerializedName("phone") val phone: String,
    @SerializedName("user_id") val userId: String? = null
)
