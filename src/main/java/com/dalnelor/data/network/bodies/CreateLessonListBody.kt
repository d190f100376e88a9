/*
 * Gson body wrapping a list of CreateLessonListItem entries, with tweak defaulting to false.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class CreateLessonListBody(
    @SerializedName("tweak") val tweak: Boolean = false,
    @SerializedName("list") val list: List<CreateLessonListItem>
)
