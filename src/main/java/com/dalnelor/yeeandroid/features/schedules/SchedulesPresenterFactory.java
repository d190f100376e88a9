package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

import g.a.c;
import i.a.a;

/**
 * Each get() builds a new MyLessonsStateMapper around whatever LessonScheduleFeature
 * repositoryProvider returns at that moment.
 */
public final class SchedulesPresenterFactory implements c<MyLessonsStateMapper> {
  private final a<LessonScheduleFeature> repositoryProvider;

  public SchedulesPresenterFactory(a<LessonScheduleFeature> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SchedulesPresenterFactory create(
      a<LessonScheduleFeature> repositoryProvider) {
    return new SchedulesPresenterFactory(repositoryProvider);
  }

  public static MyLessonsStateMapper provideInstance(
      a<LessonScheduleFeature> repositoryProvider) {
    return new MyLessonsStateMapper(repositoryProvider.get());
  }

  @Override
  public MyLessonsStateMapper get() {
    return provideInstance(repositoryProvider);
  }
}
