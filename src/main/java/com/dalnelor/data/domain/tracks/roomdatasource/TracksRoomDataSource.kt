package com.dalnelor.data.domain.tracks.roomdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.tracks.TracksDataSource
import com.dalnelor.data.network.models.IpResponse
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.TrackDAO
import com.dalnelor.data.room.TrackPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class TracksRoomDataSource(val trackDAO: TrackDAO) : TracksDataSource {
    override fun deleteTracks(tracks: List<TrackPO>): Completable {
        // Spreads the list into the DAO's vararg parameter.
        return trackDAO.deleteTracks(*tracks.toTypedArray())
    }

    override fun getIP(): Observable<IpResponse> {
        // This source only answers with DatabaseError.IdleFun, so callers must get the IP
        // elsewhere.
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getTracks(): Observable<List<TrackPO>> {
        return trackDAO.queryTrack().toObservable()
    }

    override fun saveTracks(tracks: List<String>): Completable {
        // Every string becomes its own TrackPO with id 0, so Room assigns it a new id. An
        // empty list sends an empty vararg to insertTracks.
        return trackDAO.insertTracks(*tracks.map { TrackPO(0, it) }.toTypedArray())
    }

    override fun uploadTracks(tracks: List<String>): Completable {
        // Always fails with DatabaseError.IdleFun and writes nothing.
        return Completable.error(DatabaseError.IdleFun)
    }


}
