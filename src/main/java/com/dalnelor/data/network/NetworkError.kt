/*
 * Lists the network-layer failures as Throwables: an unsupported call, a server error with its
 * HTTP status, and an empty upload file.
 */
package com.dalnelor.data.network

sealed class NetworkError : Throwable() {
    object IdleFun : NetworkError()
    data class RemoteServerError(val httpStatus: Int, val errCode: Int?, val errMsg: String?) :
        NetworkError()

    data class AliOssUploadFileEmpty(val filePath: String) : NetworkError()
}
