/*
 * Supplies LessonListRoomDataSource objects through Dagger's Factory interface by holding a
 * Provider of LessonListTrackDAO and handing the DAO it yields to the data source constructor.
 * Static helpers build either the factory or the data source directly.
 */
package com.dalnelor.data.domain.lessonlist.roomdatasource;

import com.dalnelor.data.room.LessonListTrackDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonListRoomDataSource_Factory implements Factory<LessonListRoomDataSource> {
  private final Provider<LessonListTrackDAO> lessonListTrackDAOProvider;

  public LessonListRoomDataSource_Factory(Provider<LessonListTrackDAO> lessonListTrackDAOProvider) {
    this.lessonListTrackDAOProvider = lessonListTrackDAOProvider;
  }

  @Override
  public LessonListRoomDataSource get() {
    // Delegates to provideInstance, so each call builds a new data source instead of reusing an
    // earlier one.
    return provideInstance(lessonListTrackDAOProvider);
  }

  public static LessonListRoomDataSource_Factory create(
      Provider<LessonListTrackDAO> lessonListTrackDAOProvider) {
    return new LessonListRoomDataSource_Factory(lessonListTrackDAOProvider);
  }

  public static LessonListRoomDataSource provideInstance(
      Provider<LessonListTrackDAO> lessonListTrackDAOProvider) {
    // The DAO is taken from its provider at this moment, so whether data sources share one DAO
    // depends on what that provider returns.
    return new LessonListRoomDataSource(lessonListTrackDAOProvider.get());
  }

  public static LessonListRoomDataSource newLessonListRoomDataSource(
      LessonListTrackDAO lessonListTrackDAO) {
    return new LessonListRoomDataSource(lessonListTrackDAO);
  }
}
