/*
 * Request body that carries only a required phone string.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateUserBody(
    @SerializedName("phone") val phone: String
)
