/*
 * Provides LessonListRepository instances to Dagger, built from two providers: a
 * LessonListNetworkDataSource and a LessonListRoomDataSource. create makes the factory. Each get
 * calls provideInstance, which resolves both providers on that call, network first and then room,
 * and constructs a new repository. The repository therefore always receives both sources together,
 * and any sharing of the sources between repositories depends on the providers' scopes.
 */
package com.dalnelor.data.domain.lessonlist;

import com.dalnelor.data.domain.lessonlist.networkdatasource.LessonListNetworkDataSource;
import com.dalnelor.data.domain.lessonlist.roomdatasource.LessonListRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonListRepository_Factory implements Factory<LessonListRepository> {
  private final Provider<LessonListNetworkDataSource> lessonListNetworkDataSourceProvider;

  private final Provider<LessonListRoomDataSource> lessonListRoomDataSourceProvider;

  public LessonListRepository_Factory(
      Provider<LessonListNetworkDataSource> lessonListNetworkDataSourceProvider,
      Provider<LessonListRoomDataSource> lessonListRoomDataSourceProvider) {
    this.lessonListNetworkDataSourceProvider = lessonListNetworkDataSourceProvider;
    this.lessonListRoomDataSourceProvider = lessonListRoomDataSourceProvider;
  }

  @Override
  public LessonListRepository get() {
    return provideInstance(lessonListNetworkDataSourceProvider, lessonListRoomDataSourceProvider);
  }

  public static LessonListRepository_Factory create(
      Provider<LessonListNetworkDataSource> lessonListNetworkDataSourceProvider,
      Provider<LessonListRoomDataSource> lessonListRoomDataSourceProvider) {
    return new LessonListRepository_Factory(lessonListNetworkDataSourceProvider, lessonListRoomDataSourceProvider);
  }

  /**
   * Builds a repository from sources the caller already holds, bypassing Dagger resolution; the
   * network source is passed before the room source.
   */
  public static LessonListRepository newLessonListRepository(
      LessonListNetworkDataSource lessonListNetworkDataSource,
      LessonListRoomDataSource lessonListRoomDataSource) {
    return new LessonListRepository(lessonListNetworkDataSource, lessonListRoomDataSource);
  }

  /**
   * A failure in either provider's get propagates out of here before any repository is built.
   */
  public static LessonListRepository provideInstance(
      Provider<LessonListNetworkDataSource> lessonListNetworkDataSourceProvider,
      Provider<LessonListRoomDataSource> lessonListRoomDataSourceProvider) {
    return new LessonListRepository(lessonListNetworkDataSourceProvider.get(), lessonListRoomDataSourceProvider.get());
  }
}
