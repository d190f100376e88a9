/*
 * Puts the tracks network and Room sources behind one TracksDataSource. Uploading and the IP
 * lookup go to the network source, while saving, reading and deleting tracks go to the Room
 * source. No method calls both sources, so keeping local and uploaded tracks in step is up to the
 * caller.
 */
package com.dalnelor.data.domain.tracks

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.tracks.networkdatasource.TracksNetworkDataSource
import com.dalnelor.data.domain.tracks.roomdatasource.TracksRoomDataSource
import com.dalnelor.data.network.models.IpResponse
import com.dalnelor.data.room.TrackPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class TracksRepository(
    val tracksNetworkDataSource: TracksNetworkDataSource,
    val tracksRoomDataSource: TracksRoomDataSource
) : TracksDataSource {
    /**
     * Each string must be JSON object text, because the network source parses it before sending.
     */
    override fun uploadTracks(tracks: List<String>): Completable {
        return tracksNetworkDataSource.uploadTracks(tracks)
    }

    override fun getTracks(): Observable<List<TrackPO>> {
        return tracksRoomDataSource.getTracks()
    }

    override fun getIP(): Observable<IpResponse> {
        return tracksNetworkDataSource.getIP()
    }

    override fun deleteTracks(tracks: List<TrackPO>): Completable {
        return tracksRoomDataSource.deleteTracks(tracks)
    }

    override fun saveTracks(tracks: List<String>): Completable {
        return tracksRoomDataSource.saveTracks(tracks)
    }
}
