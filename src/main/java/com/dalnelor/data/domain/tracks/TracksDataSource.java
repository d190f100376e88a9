package com.dalnelor.data.domain.tracks;

import com.dalnelor.data.network.models.IpResponse;
import com.dalnelor.data.room.TrackPO;

import io.reactivex.a;
import io.reactivex.n;

import java.util.List;

/**
 * Tracks are saved and uploaded as strings, but they are read back and deleted as TrackPO rows.
 */
public interface TracksDataSource {
    a uploadTracks(List<String> tracks);
    a saveTracks(List<String> tracks);
    a deleteTracks(List<TrackPO> tracks);
    n<IpResponse> getIP();
    n<List<TrackPO>> getTracks();
}
