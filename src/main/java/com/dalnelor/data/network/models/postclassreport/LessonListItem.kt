/*
 * Gson-mapped report entry that pairs one lesson and its id with the solution tracks and the other
 * track events recorded for it.
 */
package com.dalnelor.data.network.models.postclassreport

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.waitlists.Lesson

data class LessonListItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("solutions")
    val solutions: List<Track.SolutionTrack>,
    @SerializedName("tracks")
    val tracks: List<Track.TrackTrack>,
    @SerializedName("lesson")
    val lesson: Lesson
)
