/*
 * Pairs a School with an optional list of key strings.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class SchoolWithKeys(@SerializedName("keys") val keys: List<String>? = null, @SerializedName("school")val school: School) {
}
