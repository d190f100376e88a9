/*
 * Wraps the single reserve_no string read from a JSON response.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class ReserveNo(@SerializedName("reserve_no") val reserveNo: String)
