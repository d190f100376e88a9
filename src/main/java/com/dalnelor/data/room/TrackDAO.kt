/*
 * Declares the Room operations on the tracks table: a batch insert and a batch delete as deferred
 * Completables, and a Single that loads every row.
 */
package com.dalnelor.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface TrackDAO {

    @Insert
    fun insertTracks(vararg tracks: TrackPO): Completable

    @Delete
    fun deleteTracks(vararg tracks: TrackPO): Completable

    @Query("SELECT * FROM ${TrackPO.TABLE_NAME}")
    fun queryTrack(): Single<List<TrackPO>>
}
