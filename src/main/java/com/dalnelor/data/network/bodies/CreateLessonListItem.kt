/*
 * Gson list entry whose user_id, lesson and type all default to null, so CreateLessonListItem()
 * sets no fields.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateLessonListItem(
        @SerializedName("user_id") val userId: String? = null,
        @SerializedName("lesson") val lesson: String? = null,
        @SerializedName("type") val type: String? = null
)
