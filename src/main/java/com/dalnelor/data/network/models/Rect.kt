/*
 * Gson model holding the br and tl values plus a src string, each read from its own JSON key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class Rect (

        @SerializedName("br")
        val br: Br,

        @SerializedName("src")
        val src: String,

        @SerializedName("tl")
        val tl: Tl
        )
