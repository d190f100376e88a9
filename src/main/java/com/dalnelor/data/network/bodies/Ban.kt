/*
 * Gson request body holding one user id under user_id.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class Ban(
    @SerializedName("user_id") val userId: String
)
