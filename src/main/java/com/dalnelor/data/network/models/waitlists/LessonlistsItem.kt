/*
 * Gson model of a waitlist entry whose identity, for hashing and equality, is its lesson alone.
 */
package com.dalnelor.data.network.models.waitlists

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.Exclusion

/**
 * hash 和 equal 值比较使用 lesson 来判断
 */
data class LessonlistsItem(
    @SerializedName("id")
    val id: String,

    /**
     * 对于一个课程表的 ID
     */
    @Exclusion
    var schduleId: String = "",

    @SerializedName("reason")
    val reason: Reason,
    @SerializedName("last_exit")
    val lastExit: LastExit?,
    @SerializedName("lesson") val lesson: Lesson,
) {
    /**
     * Matches equals, so equal lessons give equal hashes.
     */
    override fun hashCode(): Int {
        return lesson.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LessonlistsItem

        // id, reason, lastExit and schduleId are ignored, so entries differing only there collapse
        // in sets.
        if (lesson != other.lesson) return false
        return true
    }
}
