/*
 * Holds a teacher's id, name and optional avatar, matched to JSON keys through Gson names.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
)
