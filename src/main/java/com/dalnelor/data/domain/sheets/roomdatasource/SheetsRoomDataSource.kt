/*
 * Implements SheetsDataSource against the local SheetDAO. Its query methods wrap DAO results as
 * Observables, and its save, update and delete methods return the DAO's Completables unchanged.
 * Operations that take a JWTToken (listing batches and sheets, uploads and remote delete) are not
 * served here and fail at once with DatabaseError.IdleFun, so a caller must route them to another
 * source. The class holds no state beyond the injected DAO.
 */
package com.dalnelor.data.domain.sheets.roomdatasource

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.sheets.SheetsDataSource
import com.dalnelor.data.network.models.BatchesPage
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PageInfo
import com.dalnelor.data.network.models.Sheet
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.SheetDAO
import com.dalnelor.data.room.SheetPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class SheetsRoomDataSource(val sheetsDAO: SheetDAO) : SheetsDataSource {
    /**
     * Emits DatabaseError.IdleFun as soon as it is subscribed; token and id are ignored.
     */
    override fun getBatches(token: JWTToken, id: String?): Observable<BatchesPage> =
        Observable.error(DatabaseError.IdleFun)

    override fun getSheets(token: JWTToken, id: String?): Observable<PageInfo<Sheet>> =
        Observable.error(DatabaseError.IdleFun)

    /**
     * millis goes straight to the DAO query, so the cutoff comparison is defined by
     * querySheetsCreatedAfter, not here.
     */
    override fun getSheetsCreatedAfter(millis: Long): Observable<List<SheetPO>> =
        sheetsDAO.querySheetsCreatedAfter(millis).toObservable()

    override fun getUploadedSheets(): Observable<List<SheetPO>> =
        sheetsDAO.queryUploadedSheets().toObservable()

    override fun getWaitUploadSheets(): Observable<List<SheetPO>> =
        sheetsDAO.queryWaitUploadSheets().toObservable()

    /**
     * The arguments are passed to SheetPO in the order of its constructor, and id may be null.
     */
    override fun saveWaitUploadSheet(
        timeMills: Long,
        folderName: String,
        format: String,
        id: String?
    ): Completable = sheetsDAO.insertSheets(SheetPO(timeMills, folderName, format, id))

    /**
     * A new SheetPO is built from the arguments, so which stored row gets updated depends on how
     * updateSheets matches SheetPO fields.
     */
    override fun updateWaitUploadSheet(
        timeMills: Long,
        folderName: String,
        format: String,
        id: String?
    ): Completable = sheetsDAO.updateSheets(SheetPO(timeMills, folderName, format, id))

    /**
     * The spread operator passes the array through, and with no arguments an empty array reaches
     * the DAO.
     */
    override fun deleteWaitUploadSheets(vararg sheetPOs: SheetPO): Completable =
        sheetsDAO.deleteSheets(*sheetPOs)

    override fun deleteAllUploadedSheets(): Completable = sheetsDAO.deleteALlUploadedSheets()

    /**
     * Uploads are not supported here, so the progress callback is never called.
     */
    override fun uploadSheet(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable = Completable.error(DatabaseError.IdleFun)

    override fun uploadImage(
        token: JWTToken,
        objKey: String,
        filePath: String,
        callback: OSSProgressCallback<PutObjectRequest>?
    ): Completable = Completable.error(DatabaseError.IdleFun)

    /**
     * Remote deletion needs the network, so this fails at once without touching the DAO.
     */
    override fun deleteSheet(token: JWTToken, id: String): Completable =
        Completable.error(DatabaseError.IdleFun)
}
