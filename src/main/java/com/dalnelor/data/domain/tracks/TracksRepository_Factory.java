/*
 * Builds TracksRepository objects from a network data source provider and a Room data source
 * provider. Construction waits until get, which forwards to provideInstance. That method resolves
 * both providers and calls the constructor, giving a new repository per call.
 */
package com.dalnelor.data.domain.tracks;

import com.dalnelor.data.domain.tracks.networkdatasource.TracksNetworkDataSource;
import com.dalnelor.data.domain.tracks.roomdatasource.TracksRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracksRepository_Factory implements Factory<TracksRepository> {
  private final Provider<TracksNetworkDataSource> tracksNetworkDataSourceProvider;

  private final Provider<TracksRoomDataSource> tracksRoomDataSourceProvider;

  public TracksRepository_Factory(
      Provider<TracksNetworkDataSource> tracksNetworkDataSourceProvider,
      Provider<TracksRoomDataSource> tracksRoomDataSourceProvider) {
    this.tracksNetworkDataSourceProvider = tracksNetworkDataSourceProvider;
    this.tracksRoomDataSourceProvider = tracksRoomDataSourceProvider;
  }

  @Override
  public TracksRepository get() {
    return provideInstance(tracksNetworkDataSourceProvider, tracksRoomDataSourceProvider);
  }

  public static TracksRepository_Factory create(
      Provider<TracksNetworkDataSource> tracksNetworkDataSourceProvider,
      Provider<TracksRoomDataSource> tracksRoomDataSourceProvider) {
    return new TracksRepository_Factory(tracksNetworkDataSourceProvider, tracksRoomDataSourceProvider);
  }

  public static TracksRepository provideInstance(
      Provider<TracksNetworkDataSource> tracksNetworkDataSourceProvider,
      Provider<TracksRoomDataSource> tracksRoomDataSourceProvider) {
    // The network source comes first and the Room source second, matching the constructor. Each
    // call asks both providers again, so whether the sources are shared depends on their scoping.
    return new TracksRepository(tracksNetworkDataSourceProvider.get(), tracksRoomDataSourceProvider.get());
  }

  public static TracksRepository newTracksRepository(
      TracksNetworkDataSource tracksNetworkDataSource,
      TracksRoomDataSource tracksRoomDataSource) {
    // Builds from instances the caller already holds, bypassing the providers and any scoping they
    // apply.
    return new TracksRepository(tracksNetworkDataSource, tracksRoomDataSource);
  }
}
