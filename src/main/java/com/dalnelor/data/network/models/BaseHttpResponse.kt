/*
 * Generic envelope around an API payload of type DataType, carrying the HTTP status, an optional
 * error code and message, and the data itself.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

data class BaseHttpResponse<DataType> (
        @SerializedName("http_status")
        val httpStatus: Int,
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("error_msg")
        val errorMsg: String?,
        @SerializedName("data")
        val data: DataType
)
