/*
 * Holds one lesson-list track event as a Gson request body. The list id, type, lesson id and
 * submission Date are required. Offset, question, think time, action and rating stay null unless a
 * caller sets them. Equality and hashing look only at localId and ignore the payload.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.Exclusion
import java.util.Date

data class CreateLessonListTrack(
    @Exclusion val localId: Long? = null,
    @Exclusion val uploaded: Boolean = false,

    @SerializedName("lesson_list_id") val lessonListId: String,
    @SerializedName("type") val type: String,
    @SerializedName("lesson_id") val lessonId: String,
    @SerializedName("submitted") val submitted: Date,

    @SerializedName("offset") val offset: Long? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("thinkTime") val thinkTime: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("rating") val rating: Float? = null
) {
    /**
     * Two tracks with the same localId are equal even when every other field differs, and this
     * includes two tracks whose localId is null. Any object of another class is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CreateLessonListTrack::class.java) return false
        other as CreateLessonListTrack
        return localId == other.localId
    }

    /**
     * Agrees with equals: a null localId hashes to 0, so all tracks without a localId share one
     * bucket.
     */
    override fun hashCode(): Int {
        return localId?.hashCode() ?: 0
    }
}
