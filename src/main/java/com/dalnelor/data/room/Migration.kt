/*
 * Moves the Room schema from version 16 to 17 by creating the tracks table that TrackPO maps.
 */
package com.dalnelor.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // IF NOT EXISTS keeps a rerun of this step from failing.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS ${TrackPO.TABLE_NAME}(\n" +
                    "${TrackPO.COLUMN_ID} INTEGER PRIMARY KEY NOT NULL,\n" +
                    "${TrackPO.COLUMN_PAYLOAD} TEXT NOT NULL\n" +
                    ")"
        )
    }
}
