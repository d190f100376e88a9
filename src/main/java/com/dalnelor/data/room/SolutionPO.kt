/*
 * Maps one row of the solutions table: a question with its result, chosen options and think time,
 * plus the owning user, student, subject and lesson list, a snapshot, a creation time and an
 * upload status. SolutionDAO's queries select rows by the two status constants below and by
 * created_at.
 */
package com.dalnelor.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 lets Room generate one. chooses and createdAt are not SQLite types, so Room needs type
 * converters registered for them.
 */
@Entity(tableName = SolutionPO.TABLE_NAME)
data class SolutionPO(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long,
    @ColumnInfo(name = COLUMN_QUESTION)
    var question: String,
    @ColumnInfo(name = COLUMN_REMOTE_ID)
    var remoteId: String? = null,
    @ColumnInfo(name = COLUMN_RESULT)
    var result: Int,
    @ColumnInfo(name = COLUMN_LESSON_LIST_ID)
    var lessonListId: String,

    @ColumnInfo(name = COLUMN_USERID)
    var userId: String,
    @ColumnInfo(name = COLUMN_STUDENT)
    var student: String,
    @ColumnInfo(name = COLUMN_SUBJECT)
    var subject: String,

    @ColumnInfo(name = COLUMN_SNAPSHOT)
    var snapshot: String,
    @ColumnInfo(name = COLUMN_THINK_TIME)
    var thinkTime: Int,
    @ColumnInfo(name = COLUMN_CHOOSES)
    var chooses: List<Int>,
    @ColumnInfo(name = COLUMN_STATUS)
    var status: String? = null,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    var createdAt: Date
) {
    companion object {
        /**
         * Both the entity and SolutionDAO's SQL use this constant, so they always name the same
         * table.
         */
        const val TABLE_NAME = "solutions"

        const val COLUMN_ID = "id"
        const val COLUMN_QUESTION = "question"
        const val COLUMN_REMOTE_ID = "remote_id"
        const val COLUMN_RESULT = "result"
        /**
         * Together with user_id and student, this column narrows the results of
         * querySolutionsByCurLessonList.
         */
        const val COLUMN_LESSON_LIST_ID = "lesson_list_id"

        /**
         * 区分用户
         */
        const val COLUMN_USERID = "user_id"

        /**
         * 学员
         */
        const val COLUMN_STUDENT = "student"
        const val COLUMN_SUBJECT = "subject"

        const val COLUMN_SNAPSHOT = "snapshot"
        const val COLUMN_THINK_TIME = "think_time"
        const val COLUMN_CHOOSES = "chooses"

        /**
         * wait_snapshot 等待网络上传
         * uploaded 上传完毕
         */
        const val COLUMN_STATUS = "status"
        /**
         * queryCanDeleteUploadedSolutionsByStatus compares this column as a number with a
         * millisecond value.
         */
        const val COLUMN_CREATED_AT = "created_at"
        /**
         * This is the default status that queryWaitSnapshotSolutionsByUserId matches.
         */
        const val STATUS_WAIT_SNAPSHOT = "wait_snapshot"
        /**
         * This value is inlined into the cleanup query's SQL text, so changing it changes which
         * rows that query finds.
         */
        const val STATUS_UPLOADED = "uploaded"
    }
}
