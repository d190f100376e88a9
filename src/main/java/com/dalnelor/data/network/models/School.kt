/*
 * Gson-mapped school record in which address, locations, the region fields, grades and
 * pure_edition may be null, while id, type, name, submitted and members are declared non-null.
 * pureEdition is the only var, so it can be changed after parsing.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
    @SerializedName("locations") val locations: List<Double>?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("area") val area: String?,
    @SerializedName("submitted") val submitted: String,
    @SerializedName("members") val members: List<String>,
    @SerializedName("grades") val grades: List<Grade>? = null,
    @SerializedName("pure_edition") var pureEdition: Boolean?
) {

}
