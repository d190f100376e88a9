/*
 * Declares Room's reactive access to the solutions table, returning Completable or Single results.
 * Rows are looked up by lesson list, user and student together, by user and status, or by age and
 * uploaded status.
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

@Dao
interface SolutionDAO {

    /**
     * A row whose id already exists is skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSolutions(vararg solutions: SolutionPO): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSolutions(vararg solutions: SolutionPO): Completable

    @Delete
    fun deleteSolutions(vararg solutions: SolutionPO): Completable

    @Query(
        "SELECT * FROM ${SolutionPO.TABLE_NAME}"
                + " WHERE ${SolutionPO.COLUMN_LESSON_LIST_ID} = :lessonListId"
                + " and ${SolutionPO.COLUMN_USERID} = :userId"
                + " and ${SolutionPO.COLUMN_STUDENT} = :student"
    )
    fun querySolutionsByCurLessonList(
        lessonListId: String, userId: String,
        student: String
    ): Single<List<SolutionPO>>

    @Query(
        "SELECT * FROM ${SolutionPO.TABLE_NAME}"
                + " WHERE ${SolutionPO.COLUMN_USERID} = :userId"
                + " and ${SolutionPO.COLUMN_STATUS} = :status"
    )
    /**
     * Rows whose status is null never match, because an SQL equality test against null is not
     * true.
     */
    fun queryWaitSnapshotSolutionsByUserId(
        userId: String,
        status: String = SolutionPO.STATUS_WAIT_SNAPSHOT
    ): Single<List<SolutionPO>>

    @Query(
        "SELECT * FROM ${SolutionPO.TABLE_NAME}"
                + " WHERE ${SolutionPO.COLUMN_CREATED_AT} < :millis"
                + " and ${SolutionPO.COLUMN_STATUS} = '${SolutionPO.STATUS_UPLOADED}'"
    )
    /**
     * The default is the current time minus three days in milliseconds, worked out on each call.
     * The uploaded status is written into the SQL text as a literal rather than bound as a
     * parameter.
     */
    fun queryCanDeleteUploadedSolutionsByStatus(
        millis: Long = TimeUtils.getMillis(TimeUtils.getNowDate(), -3L, TimeConstants.DAY)
    ): Single<List<SolutionPO>>
}
