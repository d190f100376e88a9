/*
 * Contract shared by the sheet repository and its sources. Methods that take a JWTToken work with
 * the server: paged sheet lists, batches, deletion and OSS uploads. Methods that work with SheetPO
 * handle sheets stored locally, either waiting for upload or already uploaded. Reads return
 * Observable and writes return Completable.
 */
package com.dalnelor.data.domain.sheets

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dalnelor.data.network.models.BatchesPage
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PageInfo
import com.dalnelor.data.network.models.Sheet
import com.dalnelor.data.room.SheetPO

import io.reactivex.Completable
import io.reactivex.Observable

interface SheetsDataSource {
    /**
     * cursor may be null, and the result arrives as a PageInfo wrapping Sheet items.
     */
    fun getSheets(token: JWTToken, cursor: String?): Observable<PageInfo<Sheet>>
    fun getBatches(token: JWTToken, sheetId: String?): Observable<BatchesPage>
    fun deleteSheet(token: JWTToken, id: String): Completable
    fun getWaitUploadSheets(): Observable<List<SheetPO>>
    fun deleteWaitUploadSheets(vararg sheetPOs: SheetPO): Completable
    fun getSheetsCreatedAfter(createAt: Long): Observable<List<SheetPO>>
    /**
     * imgObjKey defaults to null here. Kotlin overrides cannot restate a default, so callers of
     * any implementation still get null when they omit it.
     */
    fun saveWaitUploadSheet(
        sheetId: Long,
        folderName: String,
        format: String,
        imgObjKey: String? = null
    ): Completable

    fun updateWaitUploadSheet(
        sheetId: Long,
        folderName: String,
        format: String,
        imgObjKey: String? = null
    ): Completable

    fun getUploadedSheets(): Observable<List<SheetPO>>
    fun deleteAllUploadedSheets(): Completable
    /**
     * callback defaults to null, so progress reporting is optional for both upload methods.
     */
    fun uploadSheet(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>? = null
    ): Completable

    fun uploadImage(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>? = null
    ): Completable
}
