/*
 * Implements the tracks contract over TracksAPI. Only the upload and the IP lookup make requests.
 * Reading, deleting and saving tracks fail at once with NetworkError.IdleFun, because this source
 * does not keep tracks locally.
 */
package com.dalnelor.data.domain.tracks.networkdatasource

import com.google.gson.JsonObject
import com.dalnelor.data.GsonUtil
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.tracks.TracksDataSource
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.TracksAPI
import com.dalnelor.data.network.models.IpResponse
import com.dalnelor.data.room.TrackPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class TracksNetworkDataSource(
    val tracksAPI: TracksAPI
) : TracksDataSource {
    override fun uploadTracks(tracks: List<String>): Completable {
        // Gson parses each track string into a JsonObject, so the API gets structured objects
        // instead of quoted strings. The mapping runs when this method is called, so an invalid
        // string throws here, before any Completable is returned.
        return tracksAPI.createTracks(tracks.map {
            GsonUtil.instance.fromJson(it, JsonObject::class.java)
        })
    }

    override fun getTracks(): Observable<List<TrackPO>> {
        return Observable.error(NetworkError.IdleFun)
    }

    override fun getIP(): Observable<IpResponse> {
        // The API result is converted to an Observable to match the contract's return type.
        return tracksAPI.getIp().toObservable()
    }

    override fun deleteTracks(tracks: List<TrackPO>): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun saveTracks(tracks: List<String>): Completable {
        return Completable.error(NetworkError.IdleFun)
    }
}
