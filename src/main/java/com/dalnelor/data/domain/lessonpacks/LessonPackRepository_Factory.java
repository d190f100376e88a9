/*
 * Supplies LessonPackRepository objects through Dagger's Factory interface, wrapping a Provider of
 * LessonPackNetworkDataSource. get() goes through provideInstance, which asks the provider for a
 * data source and passes it to the repository constructor.
 */
package com.dalnelor.data.domain.lessonpacks;

import com.dalnelor.data.domain.lessonpacks.networkdatasource.LessonPackNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPackRepository_Factory implements Factory<LessonPackRepository> {
  private final Provider<LessonPackNetworkDataSource> lessonPackNetworkDataSourceProvider;

  public LessonPackRepository_Factory(
      Provider<LessonPackNetworkDataSource> lessonPackNetworkDataSourceProvider) {
    this.lessonPackNetworkDataSourceProvider = lessonPackNetworkDataSourceProvider;
  }

  @Override
  public LessonPackRepository get() {
    // No caching happens here: every call creates another repository.
    return provideInstance(lessonPackNetworkDataSourceProvider);
  }

  public static LessonPackRepository_Factory create(
      Provider<LessonPackNetworkDataSource> lessonPackNetworkDataSourceProvider) {
    return new LessonPackRepository_Factory(lessonPackNetworkDataSourceProvider);
  }

  public static LessonPackRepository provideInstance(
      Provider<LessonPackNetworkDataSource> lessonPackNetworkDataSourceProvider) {
    // The provider is asked at call time, so each repository gets whatever instance that provider
    // hands out.
    return new LessonPackRepository(lessonPackNetworkDataSourceProvider.get());
  }

  /**
   * Skips providers entirely for callers that already hold a data source.
   */
  public static LessonPackRepository newLessonPackRepository(
      LessonPackNetworkDataSource lessonPackNetworkDataSource) {
    return new LessonPackRepository(lessonPackNetworkDataSource);
  }
}
