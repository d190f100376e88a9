/*
 * Single entry point for sheet data that routes each call by kind. Server operations (listing,
 * batches, deletion and uploads) go to SheetsNetworkDataSource, and SheetPO operations go to
 * SheetsRoomDataSource. No method combines the two sources or adds caching, and each returns the
 * delegate's Observable or Completable untouched, so errors and scheduling come only from the
 * delegate. Changing which source serves a call happens here, while request and storage details
 * live in the sources.
 */
package com.dalnelor.data.domain.sheets

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.sheets.networkdatasource.SheetsNetworkDataSource
import com.dalnelor.data.domain.sheets.roomdatasource.SheetsRoomDataSource
import com.dalnelor.data.network.models.BatchesPage
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PageInfo
import com.dalnelor.data.network.models.Sheet
import com.dalnelor.data.room.SheetPO

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class SheetsRepository constructor(
    val sheetsNetworkDataSource: SheetsNetworkDataSource,
    val sheetsRoomDataSource: SheetsRoomDataSource
) : SheetsDataSource {
    override fun getSheets(token: JWTToken, cursor: String?): Observable<PageInfo<Sheet>> =
        sheetsNetworkDataSource.getSheets(token, cursor)

    override fun getBatches(token: JWTToken, sheetId: String?): Observable<BatchesPage> =
        sheetsNetworkDataSource.getBatches(token, sheetId)

    override fun deleteSheet(token: JWTToken, id: String): Completable =
        sheetsNetworkDataSource.deleteSheet(token, id)

    override fun getWaitUploadSheets(): Observable<List<SheetPO>> =
        sheetsRoomDataSource.getWaitUploadSheets()

    /**
     * The spread operator passes the vararg array on as separate arguments; a bare array would not
     * match the delegate's vararg SheetPO parameter. A call with no sheets forwards zero items.
     */
    override fun deleteWaitUploadSheets(vararg sheetPOs: SheetPO): Completable =
        sheetsRoomDataSource.deleteWaitUploadSheets(*sheetPOs)

    override fun getSheetsCreatedAfter(createAt: Long): Observable<List<SheetPO>> =
        sheetsRoomDataSource.getSheetsCreatedAfter(createAt)

    /**
     * No default is written here because the override inherits the interface's null default, and
     * imgObjKey is forwarded as is, null included.
     */
    override fun saveWaitUploadSheet(
        sheetId: Long,
        folderName: String,
        format: String,
        imgObjKey: String?
    ): Completable =
        sheetsRoomDataSource.saveWaitUploadSheet(
            sheetId,
            folderName,
            format,
            imgObjKey
        )

    /**
     * Takes the same four arguments as saveWaitUploadSheet and forwards them in the same order,
     * but to the room source's update method.
     */
    override fun updateWaitUploadSheet(
        sheetId: Long,
        folderName: String,
        format: String,
        imgObjKey: String?
    ): Completable =
        sheetsRoomDataSource.updateWaitUploadSheet(
            sheetId,
            folderName,
            format,
            imgObjKey
        )

    /**
     * Both uploaded-sheet methods read from and clear local rows only, and send nothing to the
     * server.
     */
    override fun getUploadedSheets(): Observable<List<SheetPO>> =
        sheetsRoomDataSource.getUploadedSheets()

    override fun deleteAllUploadedSheets(): Completable =
        sheetsRoomDataSource.deleteAllUploadedSheets()

    /**
     * The nullable progress callback goes straight to the network source, so omitting it passes
     * null.
     */
    override fun uploadSheet(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable =
        sheetsNetworkDataSource.uploadSheet(token, objKey, filePath, callback)

    override fun uploadImage(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable =
        sheetsNetworkDataSource.uploadImage(token, objKey, filePath, callback)

}
