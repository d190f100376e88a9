/*
 * Uploads local files to one fixed OSS bucket and blocks until the upload finishes. One client is
 * built the first time it is used, from the upload endpoint, the injected signer provider and
 * config(). Both uploadFileSync overloads reject a file whose length is zero or less, build a
 * PutObjectRequest for objectKey, and wait on putObject. SDK failures come back to the caller as
 * ClientException or ServiceException.
 */
package com.dalnelor.data.network

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.dalnelor.data.di.scope.AppScope

@AppScope
class AliOssAPI(
    context: Context, signerProvider: AliOssSignerProvider
) {

    /**
     * With Kotlin's default synchronized lazy, the client and its configuration are built once, on
     * the first upload and not when the class is constructed, even if two threads upload at once.
     */
    private val oss: OSS by lazy {
        OSSClient(
            context.applicationContext, serverUrl(OSS_UPLOAD_ENDPOINT), signerProvider, config()
        )
    }

    // The OSS client is built on the application context.

    private fun config(): ClientConfiguration {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // connection timeout, 15 s
        conf.socketTimeout = 15 * 1000 // socket timeout, 15 s
        conf.maxConcurrentRequest = 3 // maximum concurrent requests
        conf.maxErrorRetry = 2 // failed retry times
        // The header value is the bucket name, a dot, and then the authority (host and any port)
        // of the URL that serverUrl returns for the upload endpoint.
        conf.ipWithHeader = "$OSS_BUCKET_NAME." + java.net.URI(serverUrl(OSS_UPLOAD_ENDPOINT)).authority // Host header for an IP endpoint (the setting)
        return conf
    }


    /**
     * The put runs on the calling thread, and the SDK's result is returned only after the upload
     * completes.
     */
    @Throws(ClientException::class, ServiceException::class, NetworkError.AliOssUploadFileEmpty::class)
    fun uploadFileSync(objectKey: String, uploadFilePath: String): PutObjectResult {
        // Whatever FileUtils.getFileLength returns for the path, a result of zero or less rejects the upload with
        // AliOssUploadFileEmpty before any request is built.
        if (FileUtils.getFileLength(uploadFilePath) <= 0) {
            throw NetworkError.AliOssUploadFileEmpty(uploadFilePath)
        }
        val put = PutObjectRequest(OSS_BUCKET_NAME, objectKey, uploadFilePath)
        val putResult = oss.putObject(put)
        return putResult
    }

    /**
     * Works like the first overload, but the callback is set on the request before the put, so
     * progress is reported while this call blocks.
     */
    @Throws(ClientException::class, ServiceException::class, NetworkError.AliOssUploadFileEmpty::class)
    fun uploadFileSync(
        objectKey: String,
        uploadFilePath: String,
        callback: OSSProgressCallback<PutObjectRequest>
    ): PutObjectResult {
        if (FileUtils.getFileLength(uploadFilePath) <= 0) {
            throw NetworkError.AliOssUploadFileEmpty(uploadFilePath)
        }
        val put = PutObjectRequest(OSS_BUCKET_NAME, objectKey, uploadFilePath)
        put.progressCallback = callback
        val putResult = oss.putObject(put)
        return putResult
    }

    /**
     * OSS_BUCKET_NAME names the target bucket of every request and is also the prefix of the IP
     * host header in config().
     */
    companion object {
        const val OSS_UPLOAD_ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com"
        const val OSS_DOWNLOAD_ENDPOINT = "https://files.example/"
        const val OSS_BUCKET_NAME = "rain2drop"
    }
}
