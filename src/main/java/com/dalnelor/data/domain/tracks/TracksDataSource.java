/*
 * Declares the track storage contract. Saving, uploading and deleting return Completables, while
 * reading stored tracks or IP information returns Observables. Saves and uploads take String
 * lists, but deletes take TrackPO lists.
 */
package com.dalnelor.data.domain.tracks;

import com.dalnelor.data.network.models.IpResponse;
import com.dalnelor.data.room.TrackPO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface TracksDataSource {
    Completable uploadTracks(List<String> tracks);
    Completable saveTracks(List<String> tracks);
    Completable deleteTracks(List<TrackPO> tracks);
    Observable<IpResponse> getIP();
    Observable<List<TrackPO>> getTracks();
}
