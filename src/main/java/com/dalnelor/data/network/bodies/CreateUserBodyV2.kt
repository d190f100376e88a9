/*
 * Same body as CreateUserBody, except that phone is nullable and defaults to null.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateUserBodyV2(
    @SerializedName("phone") val phone: String? = null
)
