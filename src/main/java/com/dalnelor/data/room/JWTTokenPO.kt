/*
 * Room entity for one row of jwt_tokens, keyed by the token string itself, so one user id may own
 * several rows. Storing createdAt as a Date column needs a Room type converter.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = JWTTokenPO.TABLE_NAME)
data class JWTTokenPO(
    @ColumnInfo(name = COLUMN_USER_ID) var userId: String,
    @PrimaryKey @ColumnInfo(name = COLUMN_TOKEN) var token: String,
    @ColumnInfo(name = COLUMN_CREATED_AT) var createdAt: Date
) {
    /**
     * Shared by the column annotations so query strings can reuse the same names.
     */
    companion object {
        const val TABLE_NAME = "jwt_tokens"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_CREATED_AT = "created_at"
    }
}
