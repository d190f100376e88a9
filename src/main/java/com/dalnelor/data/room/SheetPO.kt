/*
 * Maps one row of the sheets table, and SheetDAO's query strings reuse its column name constants
 * so the SQL and the entity name the same columns.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SheetPO.TABLE_NAME)
data class SheetPO(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: Long,
    @ColumnInfo(name = COLUMN_FOLDER_NAME)
    var folderName: String,
    @ColumnInfo(name = COLUMN_FORMAT)
    var format: String,

    @ColumnInfo(name = COLUMN_URL_KEY)
    var urlKey: String? = null
) {
    companion object {
        const val TABLE_NAME = "sheets"
        const val COLUMN_ID = "id"
        const val COLUMN_FOLDER_NAME = "folder_name"
        const val COLUMN_FORMAT = "format"
        /**
         * Null or empty marks a sheet that still waits for upload.
         */
        const val COLUMN_URL_KEY = "url_key"
    }
}
