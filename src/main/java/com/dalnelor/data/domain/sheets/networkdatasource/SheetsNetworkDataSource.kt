/*
 * Implements the sheets data source over the network. The operations for stored and waiting-upload
 * sheets fail at once with NetworkError.IdleFun. Paged listing, deletion and uploads go through
 * the injected requester with the shared request options. Paged reads call the first-page endpoint
 * when no cursor or URL is given, and the follow-up endpoint otherwise. Uploads store a file in
 * object storage synchronously inside a Completable; a sheet upload then registers the stored
 * object key with the sheets API, while an image upload stops after storage.
 */
package com.dalnelor.data.domain.sheets.networkdatasource

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.sheets.SheetsDataSource
import com.dalnelor.data.handleCompletableHttpData
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.AliOssAPI
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.SheetsAPI
import com.dalnelor.data.network.bodies.CreateSheetBody
import com.dalnelor.data.network.models.BatchesPage
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PageInfo
import com.dalnelor.data.network.models.Sheet
import com.dalnelor.data.room.SheetPO
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/**
 * Each network call here is wrapped by requester with the same requestOptions, so any behaviour
 * configured there applies to every request in this class.
 */
@AppScope
class SheetsNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val sheetsAPI: SheetsAPI,
    val aliOssAPI: AliOssAPI
) : SheetsDataSource {

    /**
     * Stored-sheet queries have no network counterpart, so subscribers get NetworkError.IdleFun as
     * an error rather than an empty list.
     */
    override fun getUploadedSheets(): Observable<List<SheetPO>> {
        return Observable.error(NetworkError.IdleFun)
    }

    override fun getSheetsCreatedAfter(createdAfter: Long): Observable<List<SheetPO>> {
        return Observable.error(NetworkError.IdleFun)
    }

    /**
     * Saving is not done by this source; the Completable errors when subscribed and sends nothing.
     */
    override fun saveWaitUploadSheet(
        id: Long,
        folderName: String,
        format: String,
        path: String?
    ): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun updateWaitUploadSheet(
        id: Long,
        folderName: String,
        format: String,
        path: String?
    ): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun deleteWaitUploadSheets(vararg sheetPOs: SheetPO): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun deleteAllUploadedSheets(): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun getWaitUploadSheets(): Observable<List<SheetPO>> {
        return Observable.error(NetworkError.IdleFun)
    }

    /**
     * A null nextPageUrl requests the first page for token.userId. A non-null value is passed as a
     * full next-page URL, so callers supply a URL rather than a page number.
     */
    override fun getBatches(token: JWTToken, nextPageUrl: String?): Observable<BatchesPage> {
        return requester.requestObservable(requestOptions) {
            (
                if (nextPageUrl == null) {
                    sheetsAPI.getBatches(token.authHeader, token.userId)
                } else {
                    sheetsAPI.getNextPageBatches(token.authHeader, nextPageUrl)
                }
            ).handleHttpData()
        }
    }

    /**
     * Unlike batches, the first page is keyed by token.username and later pages by an opaque
     * cursor string.
     */
    override fun getSheets(token: JWTToken, nextCursor: String?): Observable<PageInfo<Sheet>> {
        return requester.requestObservable(requestOptions) {
            (
                if (nextCursor == null) {
                    sheetsAPI.getSheets(token.authHeader, token.username)
                } else {
                    sheetsAPI.getNextPageSheets(token.authHeader, nextCursor)
                }
            ).handleHttpData()
        }
    }

    /**
     * The sheet to delete is addressed by both the token's username and the given id.
     */
    override fun deleteSheet(token: JWTToken, id: String): Completable {
        return requester.requestCompletable(requestOptions){
            sheetsAPI.deleteSheet(token.authHeader, token.username, id)
        }
    }

    /**
     * Two stages run in order. First the file at filePath is stored under objKey. Then a sheet is
     * created whose source is that same objKey, with channel "yee" and submitted set to the
     * current time. The createSheet expression is evaluated when andThen builds the chain, but its
     * Completable is only subscribed once the upload stage completes.
     */
    override fun uploadSheet(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable {
        return requester.requestCompletable(requestOptions){
            Completable.create {
                try {
                    // The progress callback is optional; without one, the upload overload that
                    // takes no callback is used.
                    if (callback != null) {
                        aliOssAPI.uploadFileSync(objKey, filePath, callback)
                    } else {
                        aliOssAPI.uploadFileSync(objKey, filePath)
                    }
                }catch (e: Throwable){
                    it.onError(e)
                }
                it.onComplete()
            }.andThen(
                sheetsAPI.createSheet(
                    token.authHeader,
                    token.username,
                    CreateSheetBody(
                        source = objKey,
                        channel = "yee",
                        submitted = Date()
                    )
                ).handleCompletableHttpData()
            )
        }
    }

    /**
     * Runs the same storage step as uploadSheet but creates no sheet record, so the stored object
     * is not registered with the sheets API here.
     */
    override fun uploadImage(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable {
        return requester.requestCompletable(requestOptions){
            Completable.create {
                try {
                    if (callback != null) {
                        aliOssAPI.uploadFileSync(objKey, filePath, callback)
                    } else {
                        aliOssAPI.uploadFileSync(objKey, filePath)
                    }
                }catch (e: Throwable){
                    it.onError(e)
                }
                it.onComplete()
            }
        }
    }
}
