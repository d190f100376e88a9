/*
 * Holds a courseware record decoded by Gson. Only id, type and the submitted date are required
 * constructor values; the flag, user id, name and the two string lists are nullable and default to
 * null.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Courseware(
  @SerializedName("virtual") val virtual: Boolean? = null,
  @SerializedName("user_id") val userId: String? = null,
  @SerializedName("question_sheets") val questionSheets: List<String>? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("questions") val questions: List<String>? = null,
  @SerializedName("id") val id: String,
  @SerializedName("type") val type: String,
  @SerializedName("submitted") val submitted: Date,
)
