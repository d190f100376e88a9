/*
 * Holds one classroom record that Gson decodes from JSON, with each property bound to its key by
 * @SerializedName. The three Baijiayun code strings and the room id are nullable and default to
 * null, while the other fields have no defaults.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Classroom(
  @SerializedName("BaijiayunStudentCode") val baijiayunStudentCode: String? = null,
  @SerializedName("BaijiayunTeacherCode") val baijiayunTeacherCode: String? = null,
  @SerializedName("BaijiayunAdminCode") val baijiayunAdminCode: String? = null,
  @SerializedName("baijiayun_room_id") val baijiayunRoomId: Long? = null,
  @SerializedName("id") val id: String,
  @SerializedName("type") val type: String,
  @SerializedName("title") val title: String,
  @SerializedName("Submitted") val submitted: Date,
  @SerializedName("class_type") val classType: String,
  @SerializedName("max_students") val maxStudents: Int,
)
