/*
 * Gson-mapped page holding a list of items, a nullable cursor for the next page and an optional
 * limit.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class PageInfo<ItemType>(
        @SerializedName("list") val list: List<ItemType>,
        @SerializedName("next_cursor") val nextCursor: String?,
        @SerializedName("limit") val limit: Int?
)
