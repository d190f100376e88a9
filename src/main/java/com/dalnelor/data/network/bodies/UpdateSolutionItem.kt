/*
 * Holds one answered question as a Gson request body; each annotated property is written under the
 * snake_case key named in its SerializedName.
 */
package com.dalnelor.data.network.bodies

import com.google.gson.annotations.SerializedName
import com.dalnelor.data.Exclusion
import java.util.Date

/**
 * Only status and id have no JSON name and carry the Exclusion annotation; they and snapshot are
 * the mutable fields. Among the constructor defaults, localId starts at 0 and chooses, assignment,
 * task and subResults start at null.
 */
data class UpdateSolutionItem(
    @Exclusion var status: String? = null,
    @Exclusion var id :String? = null,

    @SerializedName("local_id")
    val localId: Long = 0,
    @SerializedName("question")
    val question: String,
    @SerializedName("lesson_list_id")
    val lessonListId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("student")
    val student: String,

    @SerializedName("subject")
    val subject: String,
    @SerializedName("snapshot")
    var snapshot: String,

    @SerializedName("think_time")
    val thinkTime: Int,
    @SerializedName("submitted")
    val submitted: Date,

    @SerializedName("result")
    val result: Int,
    @SerializedName("chooses")
    val chooses: List<Int>? = null,
    @SerializedName("assignment")
    val assignment: String? = null,
    @SerializedName("task")
    val task: String? = null,
    @SerializedName("sub_results")
    val subResults : List<Int>? = null,

)
