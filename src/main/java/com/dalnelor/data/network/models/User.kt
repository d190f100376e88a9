/*
 * Holds a user profile decoded by Gson, with per-subject records keyed by subject value strings.
 * Each subject getter reads only the math entry, so it yields null when subjects is null or lacks
 * that key. createdAt has the Exclusion annotation instead of a JSON name, and it defaults to the
 * moment the object is built.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.Exclusion
import com.dalnelor.data.network.models.enum_.Subject
import java.util.Date

data class User(
    @SerializedName("user_id")
    val id: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("class_in")
    val classIn: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("student")
    val student: String?,
    @SerializedName("parents")
    val parents: List<String>?,
    @SerializedName("clazz")
    val clazz: String?,
    @SerializedName("grade")
    val grade: Int?,
    @SerializedName("school_info")
    val school: School?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("qrcode")
    val qrcode: String?,
    @SerializedName("chat_group")
    var chatGroup: String?,
    @SerializedName("optional_start_time")
    var optionalStartTime: HashMap<String, Array<String>>,
    @SerializedName("subjects")
    var subjects: HashMap<String, BCSubject>?,
    @Exclusion
    var createdAt: Date = Date()
) {
    // Nickname when it is set and not blank, otherwise the username
    val name get() = nickname?.takeIf(String::isNotBlank) ?: username
    /**
     * Converts the math entry's current score with toInt, and a null at any step of the chain
     * gives null.
     */
    val currentScoreBySubject get() = subjects?.get(Subject.Math.value)?.score?.current?.toInt()
    val expectationScoreBySubject get() = subjects?.get(Subject.Math.value)?.score?.expectation?.toInt()
    /**
     * Unlike the two score getters, these return the math entry's values without conversion.
     */
    val promotionRateBySubject get() = subjects?.get(Subject.Math.value)?.promotionRate
    val sanityBySubject get() = subjects?.get(Subject.Math.value)?.sanity
    val tutorBySubject get() = subjects?.get(Subject.Math.value)?.tutor

    /**
     * Leaves out id, avatar, qrcode, parents and the other fields, but still includes phone.
     */
    override fun toString(): String =
        "User(username='$username', role='$role', phone='$phone', nickname=$nickname, subjects=$subjects)"
}
