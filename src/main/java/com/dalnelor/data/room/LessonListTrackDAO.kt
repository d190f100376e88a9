/*
 * Room DAO over lesson_list_tracks that returns RxJava types, so work runs only when a caller
 * subscribes. Rows are not uploaded by default. getWaitUploadTracks streams those rows.
 * deleteUploadedLessonListTracks later removes a lesson list's rows whose uploaded flag is true.
 */
package com.dalnelor.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalnelor.data.network.models.enum_.LessonListTrackType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface LessonListTrackDAO {

    @Insert
    fun insertLessonListTracks(vararg lessonListTracks: LessonListTrackPO): Completable

    /**
     * Emits an empty list, not an error, when the lesson list has no tracks.
     */
    @Query("SELECT * FROM ${LessonListTrackPO.TABLE_NAME} WHERE ${LessonListTrackPO.COLUMN_LESSON_LIST_ID} = :lessonListId")
    fun queryLessonListTracks(lessonListId: String): Single<List<LessonListTrackPO>>

    @Delete
    fun deleteLessonListTracks(vararg lessonListTracks: LessonListTrackPO): Completable

    @Update
    fun updateLessonListTracks(vararg lessonListTracks: LessonListTrackPO): Completable

    /**
     * Room re-emits the whole pending list whenever the table changes, so subscribers see new
     * tracks without querying again.
     */
    @Query("SELECT * FROM ${LessonListTrackPO.TABLE_NAME} WHERE NOT ${LessonListTrackPO.COLUMN_UPLOADED}")
    fun getWaitUploadTracks(): Flowable<List<LessonListTrackPO>>

    /**
     * Only rows of this list with uploaded true are removed. Rows still pending upload survive.
     */
    @Query("DELETE FROM ${LessonListTrackPO.TABLE_NAME} WHERE ${LessonListTrackPO.COLUMN_LESSON_LIST_ID} = :lessonListId AND ${LessonListTrackPO.COLUMN_UPLOADED}")
    fun deleteUploadedLessonListTracks(lessonListId: String): Completable

    @Suppress("SqlResolve")
    @Query(
        """SELECT id, type, lesson_list_id, lesson_id, created_at, `offset`
                         FROM ${LessonListTrackPO.TABLE_NAME} 
                         WHERE (${LessonListTrackPO.COLUMN_LESSON_LIST_ID}, ${LessonListTrackPO.COLUMN_CREATED_AT})
                          =(SELECT t.lesson_list_id, max(t.created_at) FROM lesson_list_tracks as t WHERE t.lesson_list_id = :userId)
                         AND ${LessonListTrackPO.COLUMN_TYPE} IN (:types)"""
    )
    /**
     * Finds the rows whose created_at equals the newest created_at for the list id passed as
     * userId. It keeps them only if their type is in types, which is Enter or Exit by default. If
     * the newest track has another type, nothing matches and the Single fails instead of emitting.
     */
    fun getLastestUploadTrack(
        userId: String,
        types: Array<String> = arrayOf(LessonListTrackType.Enter.value, LessonListTrackType.Exit.value)
    ): Single<LessonListTrackPO>
}
