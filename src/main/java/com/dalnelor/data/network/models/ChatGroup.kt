/*
 * Gson maps a chat group record: its id, name, type, owner id and member list, plus the creation
 * time taken from the created_at key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatGroup(

    @SerializedName("created_at")
    val createdAt: Date,

    @SerializedName("id")
    val id: String,

    @SerializedName("owner")
    val owner: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("members")
    val members: List<String>,

    @SerializedName("name")
    val name: String
)
