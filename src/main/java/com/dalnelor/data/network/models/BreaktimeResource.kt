/*
 * Gson reads three string lists from JSON, one each under the wisdoms, pictures and musics keys.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class BreaktimeResource(

    @SerializedName("wisdoms")
    val wisdoms: List<String>,

    @SerializedName("pictures")
    val pictures: List<String>,

    @SerializedName("musics")
    val musics: List<String>
)
