/*
 * Dagger Factory for MyLessonsStateMapper. get builds a new mapper on every call, passing it the
 * LessonScheduleFeature that the stored provider returns at that moment.
 */
package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulesPresenterFactory implements Factory<MyLessonsStateMapper> {
  private final Provider<LessonScheduleFeature> repositoryProvider;

  public SchedulesPresenterFactory(Provider<LessonScheduleFeature> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SchedulesPresenterFactory create(
      Provider<LessonScheduleFeature> repositoryProvider) {
    return new SchedulesPresenterFactory(repositoryProvider);
  }

  public static MyLessonsStateMapper provideInstance(
      Provider<LessonScheduleFeature> repositoryProvider) {
    // Resolves the provider on each call, so if the provider is unscoped, each mapper may receive
    // a different feature.
    return new MyLessonsStateMapper(repositoryProvider.get());
  }

  @Override
  public MyLessonsStateMapper get() {
    return provideInstance(repositoryProvider);
  }
}
