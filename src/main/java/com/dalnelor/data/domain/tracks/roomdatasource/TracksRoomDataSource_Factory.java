/*
 * Builds TracksRoomDataSource objects for dependency injection from a Provider of TrackDAO. get()
 * hands the stored provider to provideInstance, which takes one DAO from it and constructs a new
 * data source on each call. create wraps a provider in a factory, and newTracksRoomDataSource
 * builds directly from an existing DAO.
 */
package com.dalnelor.data.domain.tracks.roomdatasource;

import com.dalnelor.data.room.TrackDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracksRoomDataSource_Factory implements Factory<TracksRoomDataSource> {
  private final Provider<TrackDAO> trackDAOProvider;

  public TracksRoomDataSource_Factory(Provider<TrackDAO> trackDAOProvider) {
    this.trackDAOProvider = trackDAOProvider;
  }

  @Override
  public TracksRoomDataSource get() {
    return provideInstance(trackDAOProvider);
  }

  public static TracksRoomDataSource provideInstance(Provider<TrackDAO> trackDAOProvider) {
    return new TracksRoomDataSource(trackDAOProvider.get());
  }

  public static TracksRoomDataSource_Factory create(Provider<TrackDAO> trackDAOProvider) {
    return new TracksRoomDataSource_Factory(trackDAOProvider);
  }

  public static TracksRoomDataSource newTracksRoomDataSource(TrackDAO trackDAO) {
    return new TracksRoomDataSource(trackDAO);
  }
}
