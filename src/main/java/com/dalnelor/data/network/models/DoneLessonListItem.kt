/*
 * Groups the LessonListItem entries decoded from JSON under one date string.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class DoneLessonListItem(
    @SerializedName("date") val date: String,
    @SerializedName("lesson_list") val lessonList: List<LessonListItem>
)
