/*
 * Builds TracksNetworkDataSource objects for dependency injection from a Provider of TracksAPI.
 * get() passes the stored provider to provideInstance, which takes one API from it and constructs
 * a new data source on each call. create wraps a provider in a factory, and
 * newTracksNetworkDataSource builds directly from an API that already exists.
 */
package com.dalnelor.data.domain.tracks.networkdatasource;

import com.dalnelor.data.network.TracksAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracksNetworkDataSource_Factory implements Factory<TracksNetworkDataSource> {
  private final Provider<TracksAPI> tracksAPIProvider;

  public TracksNetworkDataSource_Factory(Provider<TracksAPI> tracksAPIProvider) {
    this.tracksAPIProvider = tracksAPIProvider;
  }

  @Override
  public TracksNetworkDataSource get() {
    return provideInstance(tracksAPIProvider);
  }

  public static TracksNetworkDataSource provideInstance(Provider<TracksAPI> tracksAPIProvider) {
    return new TracksNetworkDataSource(tracksAPIProvider.get());
  }

  public static TracksNetworkDataSource_Factory create(Provider<TracksAPI> tracksAPIProvider) {
    return new TracksNetworkDataSource_Factory(tracksAPIProvider);
  }

  public static TracksNetworkDataSource newTracksNetworkDataSource(TracksAPI tracksAPI) {
    return new TracksNetworkDataSource(tracksAPI);
  }
}
