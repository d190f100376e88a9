/*
 * Dagger factory that builds a ClassroomViewModelMapper around a LessonScheduleFeature. get()
 * delegates to the static provideInstance(), which resolves the provider and returns a new mapper
 * on every call.
 */
package com.dalnelor.yeeandroid.features.classroom;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomFooterFactory implements Factory<ClassroomViewModelMapper> {
  private final Provider<LessonScheduleFeature> preferencesProvider;

  public ClassroomFooterFactory(Provider<LessonScheduleFeature> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ClassroomFooterFactory create(Provider<LessonScheduleFeature> preferencesProvider) {
    return new ClassroomFooterFactory(preferencesProvider);
  }

  public static ClassroomViewModelMapper provideInstance(Provider<LessonScheduleFeature> preferencesProvider) {
    // The provider is queried here rather than in the constructor, so its own scope decides
    // whether several mappers share one LessonScheduleFeature.
    return new ClassroomViewModelMapper(preferencesProvider.get());
  }

  @Override
  public ClassroomViewModelMapper get() {
    return provideInstance(preferencesProvider);
  }
}
