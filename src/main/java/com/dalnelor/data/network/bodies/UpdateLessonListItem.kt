/*
 * Request body that sets a Float rating on one lesson-list item, identified by its id and user id.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class UpdateLessonListItem(
    @SerializedName("id") val id: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("rating") val rating: Float
)
