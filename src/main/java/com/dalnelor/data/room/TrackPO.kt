/*
 * Maps one row of the tracks table, a generated id with a text payload, and MIGRATION_16_17
 * creates matching columns.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TrackPO.TABLE_NAME)
data class TrackPO(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long = 0L,

    @ColumnInfo(name = COLUMN_PAYLOAD)
    var payload: String
) {

    companion object {
        const val TABLE_NAME = "tracks"
        const val COLUMN_ID = "id"
        const val COLUMN_PAYLOAD = "payload"
    }
}
