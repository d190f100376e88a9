/*
 * Request body with a school's name, address and a list of Double locations.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateSchoolBody(
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("locations") val locations: List<Double>
)
