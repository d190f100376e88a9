/*
 * Gson login body: username is required, while password, phone and captcha are nullable, and
 * default Gson leaves null fields out of the JSON.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateAuthorizationBody(
    @SerializedName("username") val username: String,

    @SerializedName("password") val password: String?,

    @SerializedName("phone") val phone: String?,

    @SerializedName("captcha") val captcha: String?

)
