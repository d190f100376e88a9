/*
 * Room entity for one track event in lesson_list_tracks. Every row has a type string, lesson list
 * and lesson ids and a creation Date. The offset, question, thinkTime, action and rating fields
 * are nullable extras. uploaded defaults to false, and LessonListTrackDAO filters on it for
 * pending and removable rows.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Because id is autoGenerate, inserting with id 0 lets SQLite assign the next row id.
 */
@Entity(tableName = LessonListTrackPO.TABLE_NAME)
data class LessonListTrackPO(
    @PrimaryKey(autoGenerate = true) var id: Long,
    @ColumnInfo(name = COLUMN_TYPE) var type: String,
    @ColumnInfo(name = COLUMN_LESSON_LIST_ID) var lessonListId: String,
    @ColumnInfo(name = COLUMN_LESSON_ID) var lessonId: String,
    @ColumnInfo(name = COLUMN_CREATED_AT) var createdAt: Date,
    @ColumnInfo(name = COLUMN_OFFSET) var offset: Long? = null,
    @ColumnInfo(name = COLUMN_QUESTION) var question: String? = null,
    @ColumnInfo(name = COLUMN_THINK_TIME) var thinkTime: Int? = null,
    @ColumnInfo(name = COLUMN_ACTION) var action: String? = null,
    @ColumnInfo(name = COLUMN_RATING) var rating: Float? = null,
    @ColumnInfo(name = COLUMN_UPLOADED) var uploaded: Boolean = false
) {
    companion object {
        const val TABLE_NAME = "lesson_list_tracks"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LESSON_LIST_ID = "lesson_list_id"
        const val COLUMN_LESSON_ID = "lesson_id"
        /**
         * offset is an SQL keyword, so the DAO's raw SELECT quotes this column in backticks.
         */
        const val COLUMN_OFFSET = "offset"
        const val COLUMN_ID = "id"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_QUESTION = "question"
        const val COLUMN_THINK_TIME = "think_time"
        const val COLUMN_ACTION = "action"
        const val COLUMN_RATING = "rating"
        /**
         * Stored as an integer 0 or 1. The DAO's NOT uploaded and plain uploaded conditions depend
         * on that.
         */
        const val COLUMN_UPLOADED = "uploaded"
    }
}
