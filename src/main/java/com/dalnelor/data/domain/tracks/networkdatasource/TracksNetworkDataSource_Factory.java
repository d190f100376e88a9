package com.dalnelor.data.domain.tracks.networkdatasource;

import com.dalnelor.data.network.TracksAPI;

import g.a.c;

import i.a.a;

/**
 * Builds TracksNetworkDataSource from a TracksAPI holder; every get() constructs a new instance,
 * so nothing is shared between calls.
 */
public final class TracksNetworkDataSource_Factory implements c<TracksNetworkDataSource> {
  private final a<TracksAPI> tracksAPIProvider;

  public TracksNetworkDataSource_Factory(a<TracksAPI> tracksAPIProvider) {
    this.tracksAPIProvider = tracksAPIProvider;
  }

  @Override
  public TracksNetworkDataSource get() {
    return provideInstance(tracksAPIProvider);
  }

  public static TracksNetworkDataSource provideInstance(a<TracksAPI> tracksAPIProvider) {
    return new TracksNetworkDataSource(tracksAPIProvider.get());
  }

  public static TracksNetworkDataSource_Factory create(a<TracksAPI> tracksAPIProvider) {
    return new TracksNetworkDataSource_Factory(tracksAPIProvider);
  }

  /**
   * Skips the holder for callers that already own a TracksAPI.
   */
  public static TracksNetworkDataSource newTracksNetworkDataSource(TracksAPI tracksAPI) {
    return new TracksNetworkDataSource(tracksAPI);
  }
}
