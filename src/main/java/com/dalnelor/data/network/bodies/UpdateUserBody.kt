/*
 * Describes a user update as a Gson body where only userId is required and every other field
 * defaults to null, so a body can be built with just some fields set. clazz is written under the
 * key class, which Kotlin reserves as a keyword.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName

data class UpdateUserBody(
    @SerializedName("user_id")
    val userId: String,

    @SerializedName("captcha")
    val captcha: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("school")
    val school: SchoolInfo? = null,
    @SerializedName("grade")
    val grade: Int? = null,
    @SerializedName("class")
    val clazz: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("class_in")
    val classIn: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,

    ){
    /**
     * Nested value sent under the school key; name, province and city must be given, while area
     * may be left null.
     */
    data class
    SchoolInfo(
        @SerializedName("name")
        val name: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("area")
        val area: String? = null,
    )
}
