/*
 * Declares Room's reactive access to the sheets table, where each call returns a Completable or
 * Single that does its database work when subscribed. A sheet with a null or empty url_key counts
 * as waiting for upload, and a non-empty url_key counts as uploaded. The wait, uploaded and delete
 * queries split rows along that line.
 */
package com.dalnelor.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale

@Dao
interface SheetDAO {

    /**
     * A sheet whose id already exists is skipped silently rather than overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSheets(vararg sheets: SheetPO): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSheets(vararg sheets: SheetPO): Completable

    @Delete
    fun deleteSheets(vararg sheets: SheetPO): Completable

    @Query(
        "SELECT * FROM ${SheetPO.TABLE_NAME} WHERE ${SheetPO.COLUMN_ID}>:timestamp"
    )
    /**
     * Compares the primary key id itself with the given value and keeps only rows strictly
     * greater.
     */
    fun querySheetsCreatedAfter(timestamp: Long): Single<List<SheetPO>>

    @Query(
        "SELECT * FROM ${SheetPO.TABLE_NAME} WHERE ${SheetPO.COLUMN_URL_KEY} is null or ${SheetPO.COLUMN_URL_KEY}=''"
    )
    fun queryWaitUploadSheets(): Single<List<SheetPO>>

    @Query(
        "SELECT * FROM ${SheetPO.TABLE_NAME} WHERE ${SheetPO.COLUMN_URL_KEY} is not null and ${SheetPO.COLUMN_URL_KEY}!=''" +
                " and ${SheetPO.COLUMN_ID} < :date"
    )
    /**
     * The default, three days before now formatted as yyyy-MM-dd, is worked out afresh on each
     * call that omits it, and the query compares it with the id column.
     */
    fun queryUploadedSheets(
        date: String = TimeUtils.getString(
            TimeUtils.getNowDate(), SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ), -3L, TimeConstants.DAY
        )
    ): Single<List<SheetPO>>

    @Query("DELETE FROM ${SheetPO.TABLE_NAME} WHERE ${SheetPO.COLUMN_URL_KEY} is not null and ${SheetPO.COLUMN_URL_KEY}!='' ")
    fun deleteALlUploadedSheets(): Completable
}
